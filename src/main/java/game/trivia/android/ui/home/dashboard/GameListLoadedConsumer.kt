/*
 * Success handler for removeBattle's reward claim. It stores the prizes as the session balance,
 * reloads the profile through stopTimer, then calls showRefreshing on the view if one is attached.
 */
package game.trivia.android.ui.home.dashboard

import game.trivia.android.network.api.models.core.Prize

class GameListLoadedConsumer(private val presenter: HomePresenterImpl) : io.reactivex.functions.Consumer<List<Prize>> {

    override fun accept(rewards: List<Prize>) {
        presenter.userSession.saveBalance(rewards)
        presenter.stopTimer()
        presenter.view?.showRefreshing()
    }
}
