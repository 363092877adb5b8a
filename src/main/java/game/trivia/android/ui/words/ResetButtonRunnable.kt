package game.trivia.android.ui.words

class ResetButtonRunnable(private val activity: SubmitGuessClickListener) : Runnable {

    override fun run() {
        // Re-enables only while the activity isn't finishing. Rotation always resets for the next
        // turn.
        if (!activity.activity.isFinishing) {
            activity.activity.buttonShowInput.isEnabled = true
        }
        activity.activity.buttonShowInput.rotation = 0f
    }
}
