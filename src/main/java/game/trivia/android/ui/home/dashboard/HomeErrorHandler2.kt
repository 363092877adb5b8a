/*
 * Error handler for removeBattle's reward claim. It first calls showRefreshing, then picks exactly
 * one outcome. A ServerException with status 401 dispatches HOME_LOG_OUT. Another ServerException
 * with a non-blank description shows that text. Any other error, a null throwable included, shows
 * the general error.
 */
package game.trivia.android.ui.home.dashboard

import game.trivia.android.action.Action
import game.trivia.android.action.ActionManager
import game.trivia.android.action.ActionType
import game.trivia.android.network.api.ServerException

class HomeErrorHandler2(private val presenter: HomePresenterImpl) : io.reactivex.functions.Consumer<Throwable> {

    override fun accept(throwable: Throwable?) {
        presenter.view?.showRefreshing()
        if (throwable is ServerException && throwable.statusCode == 401) {
            ActionManager.instance().dispatch(Action(ActionType.HOME_LOG_OUT))
        } else if (throwable is ServerException && !throwable.description.isNullOrBlank()) {
            // The description cannot be null here, because isNullOrBlank returned false just
            // above.
            presenter.view?.showMessage(throwable.description!!)
        } else {
            presenter.view?.showGeneralError()
        }
    }
}
