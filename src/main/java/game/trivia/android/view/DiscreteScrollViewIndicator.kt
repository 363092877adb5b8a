/*
 * Draws one dot per item of an attached DiscreteScrollView, keeping the dot of the current item
 * fully opaque and the rest at 0.3 alpha. setDiscreteScrollView wires two helpers: a selection
 * listener that calls animateSelection on scroll, and an adapter observer that calls
 * rebuildIndicators when the data changes. selectedPosition is the state they share. The listener
 * reads it as the old position, animates, then writes the new one, and rebuildIndicators reads it
 * to set each new dot's starting alpha.
 */
package game.trivia.android.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.support.v4.content.ContextCompat
import android.support.v7.content.res.AppCompatResources
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.oblaza.trivia.R
import com.yarolegovich.discretescrollview.DiscreteScrollView
import com.yarolegovich.discretescrollview.InfiniteScrollAdapter

/**
 *  Row of indicator dots for the items of a [DiscreteScrollView]; the dot of the selected item is fully opaque,
 *  the others are faded.
 *
 *  @see DiscreteScrollView
 */

class DiscreteScrollViewIndicator : LinearLayout {

    /**
     * Set only by setDiscreteScrollView. rebuildIndicators reads it, so that setter must run first
     * or the access throws.
     */
    private lateinit var discreteScrollView: DiscreteScrollView

    private var selectedPosition: Int = 0
    /**
     * Holds the dots in child order, so index i matches real item i. It is cleared and refilled
     * together with the child views.
     */
    private val indicatorViews = ArrayList<View>()
    private var indicatorSize: Int = resources.getDimension(R.dimen.indicator_schedule_default_size).toInt()
    private var indicatorMargin: Int = resources.getDimension(R.dimen.indicator_schedule_default_margin).toInt()

    private var indicatorDrawable: Drawable = ContextCompat.getDrawable(context, R.drawable.indicator_schedule_pager)!!

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        layoutDirection = View.LAYOUT_DIRECTION_LTR

        // Attributes are matched by styleable index: one index sets the drawable, one the size and
        // one the margin, and any other index is ignored. Size and margin fall back to the
        // dimension defaults above.
        val typedArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.DiscreteScrollViewIndicator)
        val count = typedArray.indexCount
        for (i in 0 until count) {
            when (val attr = typedArray.getIndex(i)) {
                0 ->
                    indicatorDrawable = typedArray.getDrawable(attr)!!

                2 ->
                    indicatorSize = typedArray.getDimension(attr, indicatorSize.toFloat()).toInt()

                1 ->
                    indicatorMargin = typedArray.getDimension(attr, indicatorMargin.toFloat()).toInt()
            }
        }

        typedArray.recycle()
    }

    constructor(context: Context) : super(context) {
        layoutDirection = View.LAYOUT_DIRECTION_LTR
    }


    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        layoutDirection = View.LAYOUT_DIRECTION_LTR
    }

    fun setDiscreteScrollView(discreteScrollView: DiscreteScrollView) {
        this.discreteScrollView = discreteScrollView
        discreteScrollView.addOnItemChangedListener(
            IndicatorSelectionListener<RecyclerView.ViewHolder>(this, discreteScrollView.adapter)
        )
        discreteScrollView.adapter?.registerAdapterDataObserver(IndicatorAdapterObserver(this))
        rebuildIndicators()
    }

    fun setIndicators(indicatorRes: Int) {
        // Only dots created after this call use the new drawable. Existing dots keep their
        // background until the next rebuild.
        indicatorDrawable = AppCompatResources.getDrawable(context, indicatorRes)!!
    }

    /**
     * The bounds checks skip a position that has no dot, for example an old position of 5 after
     * the list shrank to 3 items.
     */
    private fun animateSelection(newSelectedPosition: Int, oldSelectedPosition: Int) {
        if (oldSelectedPosition < indicatorViews.size) {
            indicatorViews[oldSelectedPosition].animate().setDuration(100).alpha(0.3f)
        }
        if (newSelectedPosition < indicatorViews.size) {
            indicatorViews[newSelectedPosition].animate().setDuration(100).alpha(1f)
        }
    }

    private fun rebuildIndicators() {
        removeAllViews()
        indicatorViews.clear()

        val adapter = discreteScrollView.adapter
        // For an InfiniteScrollAdapter, getRealItemCount() is used instead of itemCount. With no adapter the
        // count is 0.
        val count =
            (adapter as? InfiniteScrollAdapter<*>)?.getRealItemCount() ?: adapter?.itemCount ?: 0
        for (i in 0 until count) {
            addIndicatorView(i)
        }
    }

    private fun addIndicatorView(index: Int) {
        val indicatorView = View(context)
        indicatorView.layoutParams = LinearLayout.LayoutParams(indicatorSize, indicatorSize).also {
            it.setMargins(indicatorMargin, indicatorMargin, indicatorMargin, indicatorMargin)
        }
        indicatorView.background = indicatorDrawable

        // A dot whose index equals the stored selection starts opaque, so a rebuild keeps the
        // highlight on the same item.
        when (selectedPosition == index) {
            true -> indicatorView.animate().alpha(1f).start()
            false -> indicatorView.animate().alpha(0.3f).start()
        }

        addView(indicatorView)
        indicatorViews.add(indicatorView)
    }

    companion object {
        fun rebuildIndicators(indicatorView: DiscreteScrollViewIndicator) {
            indicatorView.rebuildIndicators()
        }

        fun getSelectedPosition(indicatorView: DiscreteScrollViewIndicator): Int {
            return indicatorView.selectedPosition
        }

        fun setSelectedPosition(indicatorView: DiscreteScrollViewIndicator, newSelectedPosition: Int) {
            indicatorView.selectedPosition = newSelectedPosition
        }

        fun animateSelection(indicatorView: DiscreteScrollViewIndicator, newSelectedPosition: Int, oldSelectedPosition: Int) {
            indicatorView.animateSelection(newSelectedPosition, oldSelectedPosition)
        }
    }

}
