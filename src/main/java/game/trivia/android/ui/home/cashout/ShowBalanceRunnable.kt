/*
 * Completion action that hides progress and passes its stored balance to onCashoutRequested, which
 * starts the cashout request.
 */
package game.trivia.android.ui.home.cashout

import io.reactivex.functions.Action

internal class ShowBalanceRunnable(private val presenter: CashoutPresenterImpl, private val balance: Long) : Action {

    override fun run() {
        presenter.view?.run {
            hideProgress()
            onCashoutRequested(balance)
        }
    }
}
