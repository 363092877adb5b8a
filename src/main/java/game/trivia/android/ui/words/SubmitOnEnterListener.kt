/*
 * Lets the keyboard's Send action run the send button's click listener. Returning true marks that
 * action as handled, and any other action returns false, so its default handling still runs.
 */
package game.trivia.android.ui.words

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

class SubmitOnEnterListener(private val activity: BaseWordsGameActivity) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        return if (actionId == EditorInfo.IME_ACTION_SEND) {
            activity.buttonSendChat.callOnClick()
            true
        } else {
            false
        }
    }
}
