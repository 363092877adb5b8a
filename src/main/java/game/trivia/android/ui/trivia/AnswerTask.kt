/*
 * Runnable that submits a question-stats UI model to the presenter's session under Command.ANSWER,
 * keyed by the response's question index.
 */
package game.trivia.android.ui.trivia

import app.dispatch.CommandKey.Command
import game.trivia.android.network.api.data.question.QuestionStats

internal class AnswerTask(
    private val presenter: TriviaPresenter,
    private val response: QuestionStats,
    private val answer: QuestionStatsUIModel
): Runnable {
    override fun run() {
        presenter.xlspSession.submit(Command.ANSWER, response.index, answer)
    }
}
