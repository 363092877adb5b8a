/*
 * Drives the confirmation screen's resend countdown: each tick writes the remaining time into the
 * countdown text, and at the end the countdown hides while the resend link is shown and enabled.
 */
package game.trivia.android.ui.registration

import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import game.trivia.android.ResourceIds
import game.trivia.android.utils.AppUtils

class ResendCountDownTimer(timeRemaining: Long, interval: Long, private val fragment: ConfirmationFragment)
    : CountDownTimer(timeRemaining, interval) {
    override fun onFinish() {
        fragment.requireView().findViewById<TextView>(ResourceIds.tvRemainingTimeTillResend)?.visibility = View.GONE
        fragment.requireView().findViewById<TextView>(ResourceIds.text_resend_code).visibility = View.VISIBLE
        fragment.requireView().findViewById<TextView>(ResourceIds.text_resend_code).isEnabled = true
    }

    override fun onTick(millisUntilFinished: Long) {
        // millisUntilFinished is formatted by AppUtils.formatDuration; with the fragment's 60000
        // ms, 1000 ms setup this runs about once a second.
        fragment.requireView().findViewById<TextView>(ResourceIds.tvRemainingTimeTillResend).text = AppUtils.formatDuration(millisUntilFinished)
    }
}
