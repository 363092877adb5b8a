package game.trivia.android.ui.words

internal class OutcomeRunnable constructor(
        private val activity: WordsActivity,
        private val wordStats: WordStatsUIModel
) : Runnable {
    override fun run() {
        if (wordStats.index == activity.gameConfig.totalQuestion) activity.showLoseDialog() else activity.showDefaultDialog()

        // The loss is logged only after the dialog is shown.
        activity.presenter.setExtraLifeUsed(false)
    }
}
