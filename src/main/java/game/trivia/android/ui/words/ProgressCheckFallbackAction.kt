/*
 * Called back from the solve-failed toast. It uses the same test as ProgressCheckAction: the timer
 * bar and label return only when progress exceeds max / 10, e.g. above 300 for max 3000.
 */
package game.trivia.android.ui.words

class ProgressCheckFallbackAction(private val activity: WordsActivity) : () -> Unit {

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
