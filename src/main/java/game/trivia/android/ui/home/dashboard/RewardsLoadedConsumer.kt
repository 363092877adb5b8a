/*
 * Success side step for removeBattle's claim. It ignores the prizes and calls showEmptyState on
 * the view, if one is attached, before the final success consumer runs.
 */
package game.trivia.android.ui.home.dashboard

import game.trivia.android.network.api.models.core.Prize

class RewardsLoadedConsumer(private val presenter: HomePresenterImpl) : io.reactivex.functions.Consumer<List<Prize>> {

    override fun accept(sessions: List<Prize>?) {
        presenter.view?.showEmptyState()
    }
}
