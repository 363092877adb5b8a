/*
 * Handles the send tap. Non-blank text goes to the presenter as a solution, and the input is then
 * cleared and hidden. The start button reappears disabled and invisible, then fades in and spins
 * 360° over 350 ms after a 2650 ms delay. ResetButtonRunnable enables it 3000 ms after the tap.
 */
package game.trivia.android.ui.words

import android.view.View
import game.trivia.android.utils.AppUtils.hideSystemKeyboard

class SubmitGuessClickListener(val activity: BaseWordsGameActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        // Blank input is ignored and nothing is submitted.
        if (activity.editTextChat.text.toString().isBlank()) {
            return
        }
        // The text is sent as typed, so surrounding spaces are kept; only the check above looks
        // past them.
        activity.presenter.submitSolution(activity.editTextChat.text.toString())
        activity.apply {
            editTextChat.setText("")
            viewInputChat.visibility = View.GONE
            // stays disabled until the animation ends
            buttonStartChat.let {
                it.isEnabled = false
                it.alpha = 0f
                it.visibility = View.VISIBLE
                it.animate()
                        .alpha(1f)
                        .rotation(360f)
                        .setStartDelay(2650L)
                        .setDuration(350L)
                        .withEndAction(ResetButtonRunnable(this@SubmitGuessClickListener))
            }
            // The keyboard is hidden last, after the input row has already been hidden.
            hideSystemKeyboard(this)
        }
    }
}
