/*
 * Validates the phone number when the next button is pressed and, if valid, passes it to the
 * presenter in international form.
 */
package game.trivia.android.ui.registration

import android.view.View
import android.widget.EditText
import com.oblaza.trivia.R
import game.trivia.android.ResourceIds
import game.trivia.android.utils.AppUtils

class NextClickListener(val fragment: PhoneRegistrationFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Three outcomes: empty text gets the please-enter error, text not matching phonePattern
        // gets the invalid error, and a match is sent through showError.
        if (fragment.requireView().findViewById<EditText>(ResourceIds.etPhoneNumber).text.isNotEmpty()) {
                            // The keyboard is hidden for any non-empty input, even one that then
                            // fails the pattern.
                            fragment.activity?.let { AppUtils.hideSystemKeyboard(it) }

                            // Replace the leading 0 with the 98 country code
                            if (fragment.phonePattern.matches(fragment.requireView().findViewById<EditText>(ResourceIds.etPhoneNumber).text.toString()))
                                // For example 09123456789 becomes 989123456789.
                                fragment.presenter.showError("98" + fragment.requireView().findViewById<EditText>(ResourceIds.etPhoneNumber).text.toString().substring(1))
                            else fragment.requireView().findViewById<EditText>(ResourceIds.etPhoneNumber).error = fragment.getString(R.string.phone_number_is_not_valid)
                        } else fragment.requireView().findViewById<EditText>(ResourceIds.etPhoneNumber).error = fragment.getString(R.string.please_enter_your_phone_number)
    }
}
