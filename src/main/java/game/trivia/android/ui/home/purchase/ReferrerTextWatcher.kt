package game.trivia.android.ui.home.purchase

import android.text.Editable
import android.text.TextWatcher

/**
 * Enables the referrer submit button only while the field holds a possible username.
 */
internal class ReferrerTextWatcher(private val fragment: AbstractExtraLifeFragment) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        fragment.setReferrerButton.isEnabled = fragment.usernamePattern.matches(s?.toString() ?: "")
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
