/*
 * Turns item-changed events into dot animations on the indicator, first mapping wrapped
 * infinite-adapter positions to real indices.
 */
package game.trivia.android.view

import android.support.v7.widget.RecyclerView
import com.yarolegovich.discretescrollview.DiscreteScrollView
import com.yarolegovich.discretescrollview.InfiniteScrollAdapter

internal class IndicatorSelectionListener<T : RecyclerView.ViewHolder>(

    private val indicator: DiscreteScrollViewIndicator,
    private val adapter: RecyclerView.Adapter<*>?

) : DiscreteScrollView.OnItemChangedListener<RecyclerView.ViewHolder> {

    override fun onItemChanged(viewHolder: RecyclerView.ViewHolder?, selectedPosition: Int) {
        // A position of -1 means no item is current, so the stored selection is left as it is.
        if (selectedPosition == -1) return

        var newSelectedPosition = selectedPosition
        val adapterWrapper = adapter

        // An infinite adapter reports wrapped positions; map them back to the real item.
        if (adapterWrapper is InfiniteScrollAdapter<*> && adapterWrapper.getRealItemCount() > 0) {
            newSelectedPosition = adapterWrapper.getRealPosition(selectedPosition)
        }

        // The old position is read before setSelectedPosition overwrites it. Reversing the two
        // calls would leave the previous dot opaque.
        DiscreteScrollViewIndicator.animateSelection(
            this.indicator,
            newSelectedPosition,
            DiscreteScrollViewIndicator.getSelectedPosition(this.indicator)
        )
        DiscreteScrollViewIndicator.setSelectedPosition(this.indicator, newSelectedPosition)
    }

}
