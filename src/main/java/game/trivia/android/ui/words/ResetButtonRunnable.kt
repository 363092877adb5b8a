/*
 * End action of the start button's spin. It re-enables the button unless the activity is
 * finishing, and it resets the rotation even then.
 */
package game.trivia.android.ui.words

class ResetButtonRunnable(private val activity: SubmitGuessClickListener) : Runnable {

    override fun run() {
        if (!activity.activity.isFinishing) {
            activity.activity.buttonStartChat.isEnabled = true
        }
        activity.activity.buttonStartChat.rotation = 0f
    }
}
