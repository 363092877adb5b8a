package game.trivia.android.ui.trivia

internal class ResolveAnswerRunnable(private val activity: TriviaActivity, private val answers: QuestionStatsUIModel) : Runnable {

    override fun run() {
        // An index equal to totalQuestion ends the set. Any other index offers the extra life
        // (turned down or refused, onEliminationChanged shows the stay dialog).
        if (answers.index == activity.gameConfig.totalQuestion) {
            activity.showLoseDialog()
        } else {
            activity.showDefaultDialog()
        }
        // The finished flag is cleared on both paths.
        activity.presenter.setFinished(false)
    }
}
