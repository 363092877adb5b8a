/*
 * Handles the confirmation button: plays a click sound, then either hands the typed code to the
 * fragment's presenter or marks the code field with an error when it is empty.
 */
package game.trivia.android.ui.registration

import android.view.View
import android.widget.EditText
import com.oblaza.trivia.R
import game.trivia.android.ResourceIds
import game.trivia.android.audio.SoundPlayer
import game.trivia.android.utils.AppUtils

class ConfirmClickListener(val fragment: ConfirmationFragment) : View.OnClickListener {
    override fun onClick(v: View?)  {
        SoundPlayer.getInstance().playClick()

        // Only emptiness is checked here, and the keyboard is hidden before the code goes to
        // showUsernameError.
        if (fragment.requireView().findViewById<EditText>(ResourceIds.etConfirmationCode).text.isNotEmpty()) {
            fragment.activity?.let { AppUtils.hideSystemKeyboard(it) }
            fragment.presenter.showUsernameError(fragment.requireView().findViewById<EditText>(ResourceIds.etConfirmationCode).text.toString())
        } else fragment.requireView().findViewById<EditText>(ResourceIds.etConfirmationCode).error = fragment.getString(R.string.error_confirmation_code_invalid)
    }
}
