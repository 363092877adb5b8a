package game.trivia.android.ui.trivia

internal class RefreshDataRunnable(private val activity: TriviaActivity) : Runnable {

    override fun run() {
        // Uses the same toggleFadeView flags as RefreshRunnable, on the winners list.
        activity.toggleFadeView(activity.recyclerGameWinners, false, true)
    }
}
