/*
 * Receives a payment method and, when a view is attached, hides progress and passes it to
 * showPaymentMethod; with no view it does nothing.
 */
package game.trivia.android.ui.home.cashout

import game.trivia.android.network.api.models.core.PaymentMethod
import io.reactivex.functions.Consumer

internal class BankDetailsConsumer<T : PaymentMethod>(private val presenter: CashoutPresenterImpl) : Consumer<T> {


    override fun accept(bankDetails: T) {
        presenter.view?.run {
            hideProgress()
            showPaymentMethod(bankDetails)
        }
    }
}
