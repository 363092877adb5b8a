/*
 * Submits an ANSWER command for the result's index and maps the result with a final flag that is
 * true only when the index equals totalQuestion, for example index 10 of 10.
 */
package game.trivia.android.ui.words

import app.dispatch.CommandKey
import game.trivia.android.network.api.data.word.WordFinalStats

internal class SendAnswerTask(
    private val presenter: WordGamePresenter,
    private val answerResult: WordFinalStats
) : Runnable {

    override fun run() {
        presenter.commandStream.submit(CommandKey.Command.ANSWER, answerResult.getIndex(), WordMapper.toWordResult(answerResult, presenter.gameConfig.totalQuestion == answerResult.getIndex(), presenter.gameConfig.statsDuration.toLong()))
    }
}
