/*
 * Rebuilds the indicator dots when the adapter reports a full data-set change. Range notifications
 * are not overridden.
 */
package game.trivia.android.view

import android.support.v7.widget.RecyclerView

class IndicatorAdapterObserver internal constructor(
    private val indicator: DiscreteScrollViewIndicator
) : RecyclerView.AdapterDataObserver() {

    override fun onChanged() {
        super.onChanged()
        DiscreteScrollViewIndicator.rebuildIndicators(this.indicator)
    }

}
