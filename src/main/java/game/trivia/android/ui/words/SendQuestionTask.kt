/*
 * Submits a QUESTION command keyed by the word's index and carries the prepared UI model as its
 * payload.
 */
package game.trivia.android.ui.words

import app.dispatch.CommandKey
import game.trivia.android.network.api.data.word.Word

internal class SendQuestionTask(
    private val presenter: WordGamePresenter,
    private val questionResult: Word,
    private val questionData: WordUIModel
) : Runnable {

    override fun run() {
        presenter.commandStream.submit(CommandKey.Command.QUESTION, questionResult.getIndex(), questionData)
    }
}
