/*
 * Called back from the solve-success toast. It brings the timer bar and label back only when
 * progress exceeds a tenth of max: with max 3000, progress must pass 300.
 */
package game.trivia.android.ui.words

class ProgressCheckAction(private val activity: WordsActivity) : () -> Unit {

    override fun invoke() = checkProgressThreshold()

    private fun checkProgressThreshold() {
        activity.apply {
            if (questionTimeProgress.progress > questionTimeProgress.max / 10) {
                questionTimeProgress.toggleFadeView(true)
                questionTimeText.toggleFadeView(true)
            }
        }
    }
}
