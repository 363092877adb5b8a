/*
 * Keeps the phone screen's next button enabled only while the whole text matches the fragment's
 * phonePattern, checked after each edit.
 */
package game.trivia.android.ui.registration

import android.text.Editable
import android.text.TextWatcher
import android.widget.Button
import game.trivia.android.ResourceIds

class PhoneTextWatcher(val fragment: PhoneRegistrationFragment) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        s?.apply {
            // For example 0912345678 has only ten characters and leaves the button disabled.
            fragment.requireView().findViewById<Button>(ResourceIds.btnNext).isEnabled = fragment.phonePattern.matches(toString())
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
