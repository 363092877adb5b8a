/*
 * Replaces the tapped button with the chat input row. It shows the row, focuses its text field,
 * then opens the system keyboard on that field.
 */
package game.trivia.android.ui.words

import android.view.View
import game.trivia.android.utils.AppUtils.showSystemKeyboard

class ShowInputClickListener(private val activity: BaseWordsGameActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        v.visibility = View.GONE
        activity.apply {
            viewInputChat.visibility = View.VISIBLE
            editTextChat.requestFocus()
            showSystemKeyboard(editTextChat)
        }
    }
}
