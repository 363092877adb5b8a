/*
 * Runnable that submits the question UI model to the presenter's session under Command.QUESTION,
 * keyed by the network Question's index.
 */
package game.trivia.android.ui.trivia

import app.dispatch.CommandKey.Command
import game.trivia.android.network.api.data.question.Question

internal class QuestionTask(
    private val presenter: TriviaPresenter,
    private val response: Question,
    private val question: QuestionUIModel
): Runnable {
    override fun run() {
        presenter.xlspSession.submit(Command.QUESTION, response.index, question)
    }
}
