/*
 * Forwards a tap on the play button to the adapter's listener with the same arguments as a card
 * tap.
 */
package game.trivia.android.ui.home.expiredgames

import android.view.View

class MiniGamePlayClickListener(private val adapter: MiniGameExpiredAdapter, private val position: Int)
    : View.OnClickListener {

    override fun onClick(v: View?) {
        adapter.listener.onItemClicked(adapter.items[position], adapter.sectionIndex, position)
    }
}
