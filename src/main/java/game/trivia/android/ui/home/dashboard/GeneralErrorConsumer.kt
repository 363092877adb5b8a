/*
 * Routes a home-screen error to one of three outcomes. A 401 ServerException dispatches
 * HOME_LOG_OUT, a ServerException with a non-blank description shows that text, and anything else
 * shows the general error.
 */
package game.trivia.android.ui.home.dashboard

import game.trivia.android.action.Action
import game.trivia.android.action.ActionManager
import game.trivia.android.action.ActionType
import game.trivia.android.network.api.ServerException
import i.a.a.a.d_2
import io.reactivex.functions.Consumer

internal class GeneralErrorConsumer(private val presenter: HomePresenterImpl) : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        // Runs before the branch checks, so e.message reaches d_2 even for a 401.
        d_2.a().j(e.message)

        if (e is ServerException && e.statusCode == 401) {
            ActionManager.EventBusHolder.getInstance()
                    .dispatch(Action(ActionType.HOME_LOG_OUT))
        } else if (e is ServerException && !e.description.isNullOrBlank()) {
            presenter.view?.showMessage(e.description!!)

            d_2.a().c(e)
        } else {
            presenter.view?.showGeneralError()

            d_2.a().c(e)
        }
    }
}
