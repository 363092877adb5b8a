/*
 * Success handler for updateTimer's claim. It saves the returned prizes as the session balance,
 * then asks the attached view to remove the battle with the id given at construction.
 */
package game.trivia.android.ui.home.dashboard

import game.trivia.android.network.api.models.core.Prize

class ShowGameTimerConsumer(private val presenter: HomePresenterImpl, private val gameId: Long) : io.reactivex.functions.Consumer<List<Prize>> {

    override fun accept(sessions: List<Prize>) {
        presenter.userSession.saveBalance(sessions)
        presenter.view?.removeBattle(gameId)
    }
}
