/*
 * Handles a failed referrer submission. It passes the message to d_2.a().j and stops the progress
 * indicator. A ServerException with a non-blank description shows that text, and anything else
 * shows a general error.
 */
package game.trivia.android.ui.home.purchase

import game.trivia.android.network.api.ServerException
import i.a.a.a.d_2
import io.reactivex.functions.Consumer

internal class ReferrerErrorConsumer(private val presenter: PurchasePresenter) : Consumer<Throwable> {
    override fun accept(it: Throwable?) {
        d_2.a().j(it!!.message)

        presenter.view?.showProgress(false)

        if (it is ServerException) {
            if (!it.description.isNullOrBlank()) {
                presenter.view?.showMessage(it.description!!)
                return
            }
        }

        presenter.view?.showGeneralError()
    }
}
