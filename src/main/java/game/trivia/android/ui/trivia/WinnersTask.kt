package game.trivia.android.ui.trivia

import app.client.sync.dispatch.SyncDispatcher.CommandKey

internal class WinnersTask(
    private val presenter: TriviaPresenter,
    private val winners: WinnersUiModel
): Runnable {
    override fun run() {
        // Index -1, as with GAME_FINISH, since winners belong to no single question.
        presenter.xlspSession.dispatch(CommandKey.WINNERS, -1, winners)
    }
}
