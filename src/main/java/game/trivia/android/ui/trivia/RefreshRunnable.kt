/*
 * Runs toggleFadeView(false, true) on the activity's question view when executed.
 */
package game.trivia.android.ui.trivia

internal class RefreshRunnable(private val activity: TriviaActivity) : Runnable {

    override fun run() {
        with(activity) { questionView.toggleFadeView(false, true) }
    }
}
