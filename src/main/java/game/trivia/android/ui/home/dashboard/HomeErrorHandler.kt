/*
 * Turns a failed request into one of three outcomes. A 401 ServerException dispatches a home
 * logout action. Any other ServerException with a non-blank description shows that text. All other
 * errors show the general error. Both of the last two paths also pass the error to d_2.a().j and
 * d_2.a().c.
 */
package game.trivia.android.ui.home.dashboard

import game.trivia.android.action.ActionManager
import game.trivia.android.action.Action
import game.trivia.android.action.ActionType
import game.trivia.android.network.api.ServerException
import i.a.a.a.d_2
import io.reactivex.functions.Consumer

internal class HomeErrorHandler(private val presenter: HomePresenterImpl) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        // joining is cleared first, on every path, including the 401 logout.
        presenter.joining = false
        if (error is ServerException && error.statusCode == 401) { // unauthorized
            ActionManager.getInstanceLazy().dispatch(Action(ActionType.HOME_LOG_OUT))
            return
        }
        // A description of null, empty or only spaces, such as "  ", falls through to the general
        // error.
        if (error is ServerException && !error.description.isNullOrBlank()) {
            presenter.view?.showMessage(error.description!!)
            d_2.a().j(error.message)
            d_2.a().c(error)
            return
        }
        // Reached for non-server errors too, such as network failures, and for server errors with
        // any status other than 401 that have no usable description.
        presenter.view?.showGeneralError()
        d_2.a().j(error.message)
        d_2.a().c(error)
    }
}
