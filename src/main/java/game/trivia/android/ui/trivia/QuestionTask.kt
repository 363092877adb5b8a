package game.trivia.android.ui.trivia

import app.client.sync.dispatch.SyncDispatcher.CommandKey
import game.trivia.android.network.api.data.question.Question

internal class QuestionTask(
    private val presenter: TriviaPresenter,
    private val response: Question,
    private val question: QuestionUiModel
): Runnable {
    /**
     * Dispatched under the server question index, not the UI model's.
     */
    override fun run() {
        presenter.xlspSession.dispatch(CommandKey.QUESTION, response.index, question)
    }
}
