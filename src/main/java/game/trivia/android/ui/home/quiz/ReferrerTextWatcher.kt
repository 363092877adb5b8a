package game.trivia.android.ui.home.quiz

import android.text.Editable
import android.text.TextWatcher

/**
 * Enables the referrer submit button only while the field holds a possible username.
 */
class ReferrerTextWatcher(private val fragment: SettingsFragment) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        fragment.buttonSetReferrer.isEnabled = SettingsFragment.USERNAME_PATTERN.matches(s?.toString() ?: "")
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
