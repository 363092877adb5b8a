/*
 * Hides the scroll-down button and smooth-scrolls the chat list to its last item, at index
 * itemCount - 1.
 */
package game.trivia.android.ui.words

import android.view.View

class ScrollToNextClickListener(private val activity: BaseWordsGameActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.apply {
            buttonScrollDownChat.visibility = View.GONE
            recyclerChat.smoothScrollToPosition(adapterChat.itemCount - 1)
        }
    }
}
