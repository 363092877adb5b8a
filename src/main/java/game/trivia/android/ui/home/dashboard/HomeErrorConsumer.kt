/*
 * Uses the same three-way routing as GeneralErrorConsumer. A 401 ServerException dispatches
 * HOME_LOG_OUT, a non-blank description is shown as a message, and anything else shows the general
 * error.
 */
package game.trivia.android.ui.home.dashboard

import game.trivia.android.action.Action
import game.trivia.android.action.ActionManager
import game.trivia.android.action.ActionType
import game.trivia.android.network.api.ServerException
import i.a.a.a.d_2
import io.reactivex.functions.Consumer

internal class HomeErrorConsumer(private val presenter: HomePresenterImpl) : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        // On 401 nothing is passed to d_2. GeneralErrorConsumer, by contrast, hands e.message over
        // before it checks the status.
        if (e is ServerException && e.statusCode == 401) {
            ActionManager.EventBusHolder.getInstance()
                    .dispatch(Action(ActionType.HOME_LOG_OUT))
        } else if (e is ServerException && !e.description.isNullOrBlank()) {
            presenter.view?.showMessage(e.description!!)

            d_2.a().j(e.message)
            d_2.a().c(e)
        } else {
            presenter.view?.showGeneralError()

            d_2.a().j(e.message)
            d_2.a().c(e)
        }
    }
}
