/*
 * Whole-row click handler. It reads adapter.items at click time and reports the same game instance
 * as the play-button handler.
 */
package game.trivia.android.ui.home.gameclub

import android.view.View

internal class ItemClickListener(
    private val adapter: MiniGameAdapter,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        adapter.clickListener?.onMiniGameClick(adapter.items[position].gameInstance, position)
    }
}
