package game.trivia.android.ui.trivia

import android.support.v7.widget.RecyclerView
import android.view.View

/**
 * This runs on every scroll state change, including idle, so visibility follows the position where
 * scrolling stopped.
 */
class ScrollVisibilityListener internal constructor(private val activity: TriviaActivity) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // The button shows only while more content lies below; reaching the bottom resets the counter
        activity.buttonScrollDownChat.visibility = if (recyclerView.canScrollVertically(1) && activity.unreadChatCount > 0) View.VISIBLE else View.GONE
        // canScrollVertically(1) is also false when the whole list fits on screen, so
        // selectChoice(0) runs even if the list never scrolled.
        if (!recyclerView.canScrollVertically(1)) {
            activity.unreadChatCount = 0
        }
    }
}
