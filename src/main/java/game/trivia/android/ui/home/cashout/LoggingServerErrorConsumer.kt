/*
 * Same handling as LoggingErrorConsumer, except that the view is read once: with no attached view,
 * only d_2.a().c receives the error and nothing is shown.
 */
package game.trivia.android.ui.home.cashout

import game.trivia.android.network.api.ServerException
import i.a.a.a.d_2
import io.reactivex.functions.Consumer

internal class LoggingServerErrorConsumer<T : Throwable>(private val presenter: CashoutPresenterImpl) : Consumer<T> {
    override fun accept(error: T) {
        d_2.a().c(error)
        presenter.view?.run {
            hideProgress()
            if (error is ServerException && error.description?.isNotBlank() == true) {
                showMessage(error.description!!)
            } else {
                showGeneralError()
            }
        }
    }
}
