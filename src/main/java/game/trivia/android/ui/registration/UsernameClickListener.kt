/*
 * Handles the submit tap on the registration form. After a click sound it checks only the
 * username's length. Two or more characters start registration through the fragment's presenter.
 * An empty or one-character name gets a toast instead.
 */
package game.trivia.android.ui.registration

import android.view.View
import android.widget.EditText
import com.oblaza.trivia.R
import game.trivia.android.ResourceIds
import game.trivia.android.analytics.AnalyticsManager
import game.trivia.android.audio.SoundPlayer
import game.trivia.android.i.base.BaseToastActivity

class UsernameClickListener(private val fragment: RegistrationFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        SoundPlayer.SoundEffects.getInstance().playClick()
        val text= fragment.view!!.findViewById<EditText>(ResourceIds.etUsername).text
        // Length alone decides, so a two-character name that fails usernamePattern is still sent,
        // while a single character gets the too-short toast.
        if (text.length >= 2) {
            // The referrer field is always sent as text, so an empty field arrives as empty text
            // rather than null; RegistrationSuccessConsumer treats both as no code.
            fragment.presenter.register(fragment.view!!.findViewById<EditText>(ResourceIds.etUsername).text.toString(), fragment.view!!.findViewById<EditText>(ResourceIds.etReferrerCode).text.toString())

            // Logged on each submit that reaches the presenter, before the request has any result.
            AnalyticsManager.getInstance().logLoginSetReferreer()
        } else if (fragment.view!!.findViewById<EditText>(ResourceIds.etUsername).text.isEmpty()) {
            (fragment.activity!! as BaseToastActivity).showToast(fragment.getString(R.string.error_you_should_enter_username));
        } else {
            (fragment.activity!! as BaseToastActivity).showToast(fragment.getString(R.string.error_username_is_too_short))
        }
    }

}
