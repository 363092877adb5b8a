/*
 * Applies the same three-way mapping as HomeErrorHandler to failures while loading the home
 * screen. A 401 ServerException dispatches logout. A server description that is not blank is shown
 * as text. Anything else shows the general error, and both visible paths pass the error on to
 * d_2.a().j and d_2.a().c.
 */
package game.trivia.android.ui.home.dashboard

import game.trivia.android.action.ActionManager
import game.trivia.android.action.Action
import game.trivia.android.action.ActionType
import game.trivia.android.network.api.ServerException
import i.a.a.a.d_2
import io.reactivex.functions.Consumer

internal class HomeLoadErrorHandler(private val presenter: HomePresenterImpl) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        // Unlike HomeErrorHandler, this leaves presenter.joining unchanged; a 401 dispatches
        // logout and shows nothing.
        if (error is ServerException && error.statusCode == 401) { // unauthorized
            ActionManager.getInstanceLazy().dispatch(Action(ActionType.HOME_LOG_OUT))
            return
        }
        // The !! holds because isNullOrBlank has just ruled out null for this description.
        if (error is ServerException && !error.description.isNullOrBlank()) {
            presenter.view?.showMessage(error.description!!)
            d_2.a().j(error.message)
            d_2.a().c(error)
            return
        }
        // Also covers a 401 that is not a ServerException, since the first check requires that
        // type.
        presenter.view?.showGeneralError()
        d_2.a().j(error.message)
        d_2.a().c(error)
    }
}
