package game.trivia.android.ui.words

internal class OutcomeRunnable constructor(
        private val activity: WordsActivity,
        private val wordStats: WordStatsUIModel
) : Runnable {
    override fun run() {
        if (wordStats.index == activity.gameState.lastWordIndex) activity.onLastWordFinished() else activity.onWordFinished()

        // Cleared only after the finish handler returns, so the presenter stays waiting while it
        // runs.
        activity.presenter.setWaitingForResult(false)
    }
}
