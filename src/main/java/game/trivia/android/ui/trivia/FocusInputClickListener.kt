/*
 * Swaps the tapped view for the chat input by showing the input row, focusing its text field and
 * raising the keyboard.
 */
package game.trivia.android.ui.trivia

import android.view.View
import game.trivia.android.utils.AppUtils

internal class FocusInputClickListener(private val activity: TriviaActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        v.visibility = View.GONE
        activity.viewInputChat.visibility = View.VISIBLE
        activity.editTextChat.requestFocus()
        AppUtils.showSystemKeyboard(activity.editTextChat)
    }
}
