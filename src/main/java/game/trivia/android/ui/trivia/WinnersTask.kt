/*
 * Runnable that submits the winners model to the session under Command.WINNERS with index -1.
 */
package game.trivia.android.ui.trivia

import app.dispatch.CommandKey.Command

internal class WinnersTask(
    private val presenter: TriviaPresenter,
    private val winners: WinnersUIModel
): Runnable {
    override fun run() {
        presenter.xlspSession.submit(Command.WINNERS, -1, winners)
    }
}
