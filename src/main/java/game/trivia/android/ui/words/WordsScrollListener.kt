/*
 * Updates the chat's scroll-down button on each scroll-state change. The button shows only while
 * the list can still scroll down and unreadChatCount is above zero. Reaching the bottom clears
 * that count.
 */
package game.trivia.android.ui.words

import android.support.v7.widget.RecyclerView
import android.view.View

class WordsScrollListener(private val activity: BaseWordsGameActivity) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        activity.apply {
            buttonScrollDownChat.visibility = if (recyclerView.canScrollVertically(1) && unreadChatCount > 0) View.VISIBLE else View.GONE
            // canScrollVertically(1) is false once the list cannot move further down, that is, at
            // its end.
            if (!recyclerView.canScrollVertically(1)) {
                unreadChatCount = 0
            }
        }
    }
}
