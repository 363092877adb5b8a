/*
 * Submits a WINNERS command with index -1 and the prepared winners model as its payload.
 */
package game.trivia.android.ui.words

import app.dispatch.CommandKey

internal class WinnersTask(
    private val presenter: WordGamePresenter,
    private val winnersData: WinnersUIModel
) : Runnable {

    override fun run() {
        presenter.commandStream.submit(CommandKey.Command.WINNERS, -1, winnersData)
    }
}
