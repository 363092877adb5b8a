/*
 * Handles taps on the username help icon. With an empty field it opens a GeneralDialog that
 * explains the username rules. Otherwise it clears the field when the text fails the fragment's
 * usernamePattern.
 */
package game.trivia.android.ui.registration

import android.view.View
import android.widget.EditText
import com.oblaza.trivia.R
import game.trivia.android.ResourceIds
import game.trivia.android.ui.dialog.GeneralDialog

class UsernameHelpClickListener(private val fragment: RegistrationFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val text = fragment.view!!.findViewById<EditText>(ResourceIds.etUsername).text
        if(text.isEmpty()) {
            GeneralDialog.Builder().apply {
                setDrawableRes(-1)
                setTitle(fragment.getString(R.string.hint_username))
                setDescription(fragment.getString(R.string.prompt_username_regex_hint))
                setSecondaryTitle(fragment.getString(R.string.understood))
            }.build().show(fragment.fragmentManager, "")
        }else{
            val username = fragment.view!!.findViewById<EditText>(ResourceIds.etUsername).text.toString()
            // matches needs the whole text to fit the pattern. A valid name is kept, and for valid
            // text UsernameTextWatcher has already turned clicks off on this icon.
            if (!fragment.usernamePattern.matches(username)) {
                fragment.view!!.findViewById<EditText>(ResourceIds.etUsername).setText("")
            }
        }
    }

}
