/*
 * Error handler for updateTimer's reward claim. It makes the same three-way choice as
 * HomeErrorHandler2 but leaves the refresh indicator alone. Status 401 logs out, a non-blank
 * server description is shown, and everything else shows the general error.
 */
package game.trivia.android.ui.home.dashboard

import game.trivia.android.action.Action
import game.trivia.android.action.ActionManager
import game.trivia.android.action.ActionType
import game.trivia.android.network.api.ServerException

class HomeFallbackErrorHandler(private val presenter: HomePresenterImpl) : io.reactivex.functions.Consumer<Throwable> {

    override fun accept(throwable: Throwable?) {
        // The 401 check runs first, so a 401 that also carries a description still logs out
        // instead of showing its text.
        if (throwable is ServerException && throwable.statusCode == 401) {
            ActionManager.instance().dispatch(Action(ActionType.HOME_LOG_OUT))
        } else if (throwable is ServerException && !throwable.description.isNullOrBlank()) {
            presenter.view?.showMessage(throwable.description!!)
        } else {
            presenter.view?.showGeneralError()
        }
    }
}
