/*
 * Enables the next button on the confirmation screen only while the entered code is at least five
 * characters long, re-checking after every edit.
 */
package game.trivia.android.ui.registration

import android.text.Editable
import android.text.TextWatcher
import android.widget.Button
import game.trivia.android.ResourceIds

class CodeTextWatcher(private val fragment: ConfirmationFragment) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        s?.apply {
            // Four characters keep the button disabled, five or more enable it; a null Editable
            // leaves it as it was.
            fragment.requireView().findViewById<Button>(ResourceIds.btnNext).isEnabled = length >= 5
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
