/*
 * Handles taps on the referrer-code help icon. With an empty field it opens a GeneralDialog that
 * explains referrer codes. Otherwise it clears the field when its text fails the fragment's
 * usernamePattern.
 */
package game.trivia.android.ui.registration

import android.view.View
import android.widget.EditText
import com.oblaza.trivia.R
import game.trivia.android.ResourceIds
import game.trivia.android.ui.dialog.GeneralDialog

class ReferrerCodeHelpClickListener(private val fragment: RegistrationFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val text = fragment.view!!.findViewById<EditText>(ResourceIds.etReferrerCode).text
        if(text.isEmpty()) {
            GeneralDialog.Builder().apply {
                setDrawableRes(-1)
                setTitle(fragment.getString(R.string.hint_referrer_code))
                setDescription(fragment.getString(R.string.referrer_code_description))
                setSecondaryTitle(fragment.getString(R.string.understood))
            }.build().show(fragment.fragmentManager, "")
        }else{
            val username = fragment.view!!.findViewById<EditText>(ResourceIds.etReferrerCode).text.toString()
            // matches needs the whole text to fit the pattern. Valid text is left alone, and for
            // valid text ReferrerCodeTextWatcher has already turned clicks off on this icon.
            if (!fragment.usernamePattern.matches(username)) {
                fragment.view!!.findViewById<EditText>(ResourceIds.etReferrerCode).setText("")
            }
        }
    }

}
