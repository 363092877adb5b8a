/*
 * Requests a new code for the fragment's phone number, disabling the tapped link first so it
 * cannot be pressed again until showHome or the timer re-enables it.
 */
package game.trivia.android.ui.registration

import android.view.View

class ResendClickListener(private val phone: String?, private val fragment: ConfirmationFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        v?.isEnabled = false

        // Replace the leading 0 with the 98 country code
        fragment.presenter.showReferrerError("98" + phone!!.substring(1))
    }
}
