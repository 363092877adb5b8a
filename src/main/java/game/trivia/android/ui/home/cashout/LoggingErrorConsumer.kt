/*
 * Passes the error to d_2.a().c and hides progress. It then shows the ServerException's non-blank
 * description or, for any other error or blank text, the general error.
 */
package game.trivia.android.ui.home.cashout

import game.trivia.android.network.api.ServerException
import i.a.a.a.d_2
import io.reactivex.functions.Consumer

internal class LoggingErrorConsumer<T : Throwable>(private val presenter: CashoutPresenterImpl) : Consumer<T> {
    override fun accept(error: T) {
        d_2.a().c(error)
        presenter.view?.hideProgress()
        if (error is ServerException && error.description?.isNotBlank() == true) {
            presenter.view?.showMessage(error.description!!)
        } else {
            presenter.view?.showGeneralError()
        }
    }
}
