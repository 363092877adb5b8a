/*
 * Passed as a callback to the attempts update. It swaps the user-stats title out for the
 * user-stats panel, the swap that state 20 makes directly.
 */
package game.trivia.android.ui.words

class ResultViewsAction(private val activity: WordsActivity) : () -> Unit {

    override fun invoke() = showResultViews()

    private fun showResultViews() {
        activity.apply {
            userStatsWordsTitleText.toggleFadeView(false)
            view_user_stats.toggleFadeView(true)
        }
    }
}
