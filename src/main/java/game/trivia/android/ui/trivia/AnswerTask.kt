package game.trivia.android.ui.trivia

import app.client.sync.dispatch.SyncDispatcher.CommandKey
import game.trivia.android.network.api.data.question.QuestionStats

internal class AnswerTask(
    private val presenter: TriviaPresenter,
    private val response: QuestionStats,
    private val answer: RoundUiModel
): Runnable {
    /**
     * Dispatched under the server stats index, not the UI model's.
     */
    override fun run() {
        presenter.xlspSession.dispatch(CommandKey.ANSWER, response.index, answer)
    }
}
