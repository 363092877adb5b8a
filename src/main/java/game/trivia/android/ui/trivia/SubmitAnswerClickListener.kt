/*
 * Sends non-blank chat text through the presenter, clears and hides the input and keyboard, and
 * brings the start-chat button back with a delayed fade-in spin.
 */
package game.trivia.android.ui.trivia

import android.view.View
import game.trivia.android.utils.AppUtils

internal class SubmitAnswerClickListener(val activity: TriviaActivity) : View.OnClickListener {

    override fun onClick(v: View) {

        // Blank input is ignored: nothing is sent, cleared or hidden.
        if(activity.editTextChat.text.toString().isBlank()) {
            return
        }
        activity.presenter.sendMessage(activity.editTextChat.text.toString())
        activity.editTextChat.setText("")
        activity.viewInputChat.visibility = View.GONE
        // The button stays disabled until ResetRotationRunnable runs at the spin's end: 2650 ms of
        // delay plus 350 ms of duration makes 3000 ms after the tap.
        activity.buttonStartChat.isEnabled = false
        activity.buttonStartChat.alpha = 0f
        activity.buttonStartChat.visibility = View.VISIBLE
        activity.buttonStartChat
            .animate()
            .alpha(1f)
            .rotation(360f)
            .setStartDelay(2650)
            .setDuration(350)
            .withEndAction(ResetRotationRunnable(this))
        AppUtils.hideSystemKeyboard(activity)
    }
}
