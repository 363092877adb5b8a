/*
 * Click handler that hides the scroll-down button and smoothly scrolls the chat list to its last
 * adapter position.
 */
package game.trivia.android.ui.trivia

import android.view.View

internal class PreviousClickListener(private val activity: TriviaActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.buttonScrollDownChat.visibility = View.GONE
        activity.recyclerChat.smoothScrollToPosition(activity.adapterChat.itemCount - 1)
    }
}
