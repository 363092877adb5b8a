/*
 * End action of the chat button's spin, which SubmitAnswerClickListener starts.
 */
package game.trivia.android.ui.trivia

internal class ResetRotationRunnable(private val activityController: SubmitAnswerClickListener):Runnable{

    override fun run() {
        if(!activityController.activity.isFinishing){
            activityController.activity.buttonStartChat.isEnabled = true
        }
        // The rotation goes back to 0 so the next rotation(360f) spins a full turn again.
        activityController.activity.buttonStartChat.rotation = 0f
    }
}
