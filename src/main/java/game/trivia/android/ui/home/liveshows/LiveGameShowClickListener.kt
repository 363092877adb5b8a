/*
 * Forwards a tap on a live game show row to the adapter's listener with the item, section index
 * and position.
 */
package game.trivia.android.ui.home.liveshows

import android.view.View

class LiveGameShowClickListener(private val adapter: LiveGameShowAdapter, private val position: Int)
    : View.OnClickListener {

    override fun onClick(v: View?) {
        adapter.listener.onItemClicked(adapter.items[position], adapter.sectionIndex, position)
    }
}
