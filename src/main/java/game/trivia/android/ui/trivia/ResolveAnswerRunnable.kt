package game.trivia.android.ui.trivia

internal class ResolveAnswerRunnable(private val activity: TriviaActivity, private val answers: QuestionStatsUIModel) : Runnable {

    override fun run() {
        // An index equal to totalQuestion ends the set. Any other index prepares the next
        // question.
        if (answers.index == activity.gameConfig.totalQuestion) {
            activity.showLoseDialog()
        } else {
            activity.showLoseCanStayDialog()
        }
        // The finished flag is cleared on both paths.
        activity.presenter.setFinished(false)
    }
}
