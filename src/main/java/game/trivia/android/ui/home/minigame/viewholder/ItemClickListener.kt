/*
 * Reports a tap on the whole row to the adapter's InvitationListener, passing that row's game, the
 * adapter mode and the position.
 */
package game.trivia.android.ui.home.minigame.viewholder

import android.view.View

internal class ItemClickListener(private val adapter: MiniGameAdapter, private val position: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        adapter.clickListener.onItemClicked(adapter.items[position].gameInstance, adapter.mode, position)
    }
}
