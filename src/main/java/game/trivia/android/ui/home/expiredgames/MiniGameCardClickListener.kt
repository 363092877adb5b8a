/*
 * Forwards a tap on an expired mini-game card to the adapter's listener, passing the item, section
 * index and position.
 */
package game.trivia.android.ui.home.expiredgames

import android.view.View

class MiniGameCardClickListener(private val adapter: MiniGameExpiredAdapter, private val position: Int)
: View.OnClickListener {

    override fun onClick(v: View?) {
        adapter.listener.onItemClicked(adapter.items[position], adapter.sectionIndex, position)
    }
}
