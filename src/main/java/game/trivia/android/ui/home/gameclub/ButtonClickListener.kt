/*
 * Play-button click handler. It reports the item at its stored position to the adapter's listener
 * and does nothing when no listener is set.
 */
package game.trivia.android.ui.home.gameclub

import android.view.View

internal class ButtonClickListener(
    private val adapter: MiniGameAdapter,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        adapter.clickListener?.onMiniGameClick(adapter.items[position].gameInstance, position)
    }
}
