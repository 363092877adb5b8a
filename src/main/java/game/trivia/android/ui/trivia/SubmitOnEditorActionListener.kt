/*
 * Lets the keyboard's Send action submit chat by calling callOnClick on the activity's send
 * button, which runs that button's click listener.
 */
package game.trivia.android.ui.trivia

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

internal class SubmitOnEditorActionListener(private val activity: TriviaActivity):TextView.OnEditorActionListener{

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Only IME_ACTION_SEND is consumed with true; any other action returns false so the
        // default handling still applies.
        when (actionId) {
            EditorInfo.IME_ACTION_SEND -> {
                activity.buttonSendChat.callOnClick()
                return true
            }
        }
        return false
    }
}
