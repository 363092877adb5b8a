/*
 * Runs toggleFadeView(false, true) on the activity's winners list when executed.
 */
package game.trivia.android.ui.trivia

internal class RefreshDataRunnable(private val activity: TriviaActivity) : Runnable {

    override fun run() {
        with(activity) { recyclerGameWinners.toggleFadeView(false, true) }
    }
}
