/*
 * Handles a failed request by hiding progress, then showing the server's description if it is a
 * ServerException with non-blank text, otherwise the general error.
 */
package game.trivia.android.ui.home.cashout

import game.trivia.android.network.api.ServerException
import io.reactivex.functions.Consumer

internal class ErrorConsumer<T : Throwable>(private val presenter: CashoutPresenterImpl) : Consumer<T> {
    override fun accept(error: T) {
        presenter.view?.hideProgress()
        if (error is ServerException && error.description?.isNotBlank() == true) {
            presenter.view?.showMessage(error.description!!)
        } else {
            presenter.view?.showGeneralError()
        }
    }
}
