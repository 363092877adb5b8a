/*
 * Shows the player dialog with the username and the totalAmount of the first reward of type 1;
 * each `!!` throws if its value is absent.
 */
package game.trivia.android.ui.trivia

internal class ShowCorrectAnswerRunnable(private val activity: TriviaActivity, private val answers: QuestionStatsUIModel) : Runnable {

    override fun run() {
        activity.showPlayerDialogWithId(activity.userSessionConfig.username!!, answers.reward.firstOrNull { it.type.toInt() == 1 }!!.totalAmount.toInt())
    }
}
