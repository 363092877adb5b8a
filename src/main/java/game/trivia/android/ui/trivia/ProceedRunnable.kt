/*
 * Disables the activity's answer choices when the runnable is executed.
 */
package game.trivia.android.ui.trivia

internal class ProceedRunnable(private val activity: TriviaActivity) : Runnable {

    override fun run() {
        activity.questionView.setChoiceEnabled(false)
    }
}
