/*
 * Stores a received balance in the presenter's session config, then has any attached view hide
 * progress and show cashout success.
 */
package game.trivia.android.ui.home.cashout

import io.reactivex.functions.Consumer

internal class BalanceConsumer<T  : Long> (private val presenter: CashoutPresenterImpl) : Consumer<T> {

    override fun accept(balance: T) {
        presenter.userSessionConfig.cashAmount = balance
        presenter.view?.run {
            hideProgress()
            showCashoutSuccess(balance)
        }
    }
}
