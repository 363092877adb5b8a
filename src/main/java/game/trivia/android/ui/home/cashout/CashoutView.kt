/*
 * Callbacks that the presenter's consumers use to update the cashout screen with balance, payment
 * method, cashout request and success.
 */
package game.trivia.android.ui.home.cashout

import game.trivia.android.network.api.models.core.PaymentMethod
import game.trivia.android.i.base.BaseView

interface CashoutView : BaseView {

    fun showBalance(balance: Long)

    fun showPaymentMethod(paymentMethod: PaymentMethod)

    fun onCashoutRequested(minimumWithdrawalSum: Long)

    fun showCashoutSuccess(minimumWithdrawalSum: Long)

}
