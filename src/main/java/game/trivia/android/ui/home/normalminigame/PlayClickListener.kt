/*
 * Forwards a tap on a card's play button to the adapter's listener, with the same arguments a card
 * tap sends.
 */
package game.trivia.android.ui.home.normalminigame

import android.view.View

internal class PlayClickListener(
    private val adapter: NormalMiniGameAdapter,
    private val position: Int
) : View.OnClickListener{

    override fun onClick(view : View) {
        adapter.clickListener.onItemClicked(
            adapter.items[position].gameInstance, adapter.section, position)
    }

}
