/*
 * Handles errors from the mini-game fetch: a server 401 dispatches a home logout action, other
 * server errors that carry a description show that text, and any other error shows the general
 * error.
 */
package game.trivia.android.ui.home.gameclub

import game.trivia.android.action.Action
import game.trivia.android.action.ActionManager
import game.trivia.android.action.ActionType
import game.trivia.android.network.api.ServerException
import i.a.a.a.d_2
import io.reactivex.functions.Consumer

internal class ErrorConsumer(private val presenter: HomePresenter) : Consumer<Throwable> {

  override fun accept(error: Throwable) {
    // The logout branch shows nothing and never reaches the d_2 calls below.
    if (error is ServerException && error.statusCode == 401) {
      ActionManager.getInstance().dispatch(Action(ActionType.HOME_LOG_OUT))
    } else {
      if (error is ServerException && !error.description.isNullOrBlank()) {
        presenter.view?.showMessage(error.description!!)
        d_2.a().j(error.message)
        d_2.a().c(error)
      } else {
        presenter.view?.showGeneralError()
        d_2.a().j(error.message)
        d_2.a().c(error)
      }
    }
  }
}
