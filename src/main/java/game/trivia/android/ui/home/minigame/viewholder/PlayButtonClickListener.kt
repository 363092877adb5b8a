/*
 * Reports a tap on the play button with the same callback and arguments as a tap on the row.
 */
package game.trivia.android.ui.home.minigame.viewholder

import android.view.View

internal class PlayButtonClickListener(private val adapter: MiniGameAdapter, private val position: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        adapter.clickListener.onItemClicked(adapter.items[position].gameInstance, adapter.mode, position)
    }
}
