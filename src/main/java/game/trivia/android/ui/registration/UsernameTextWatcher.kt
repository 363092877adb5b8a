/*
 * Gives live feedback on the username field after each edit. It picks the help icon's image,
 * recolours the text and sets whether the icon takes clicks, which decides whether
 * UsernameHelpClickListener can run. The same checks run on the referrer field in
 * ReferrerCodeTextWatcher.
 */
package game.trivia.android.ui.registration

import android.support.v4.content.ContextCompat
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.ImageView
import com.oblaza.trivia.R
import game.trivia.android.ResourceIds

class UsernameTextWatcher(private val fragment: RegistrationFragment) : TextWatcher {
    override fun afterTextChanged(editable: Editable?) {
        editable?.let {
            val helpView = fragment.view!!.findViewById<ImageView>(ResourceIds.img_username_help)
            val result: Int
            // An empty field gets the info icon and stays clickable so the rules dialog can open;
            // the text colour keeps whatever the last edit set.
            if (it.isEmpty()) {
                fragment.view!!.findViewById<ImageView>(ResourceIds.img_username_help).isClickable = true
                result = R.drawable.svg_ic_info_indigo
            } else {
                val username = editable.toString()
                // A full match gets the dark colour and a check, and the icon stops taking clicks.
                // Anything else turns pink with a red cross and stays clickable, so a tap clears
                // it.
                if (fragment.usernamePattern.matches(username)) {
                    fragment.view!!.findViewById<EditText>(ResourceIds.etUsername).setTextColor(ContextCompat.getColor(fragment.context!!, R.color.colorPrimaryDark))
                    fragment.view!!.findViewById<ImageView>(ResourceIds.img_username_help).isClickable = false
                    result = R.drawable.svg_ic_check
                } else {
                    fragment.view!!.findViewById<EditText>(ResourceIds.etUsername).setTextColor(ContextCompat.getColor(fragment.context!!, R.color.pink_600))
                    fragment.view!!.findViewById<ImageView>(ResourceIds.img_username_help).isClickable = true
                    result = R.drawable.svg_ic_close_red
                }
            }
            // Set once after the branches, so every path, including the empty one, updates the
            // icon.
            helpView.setImageResource(result)
        }
    }

    /**
     * Only the finished text matters, so the two earlier callbacks do nothing.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

}
