/*
 * Presenter contract for the cashout screen: load details, submit a new payment method, reuse a
 * saved one, and request cashout.
 */
package game.trivia.android.ui.home.cashout

import game.trivia.android.i.base.BasePresenter

interface CashoutPresenter : BasePresenter<CashoutView> {

    fun loadDetails()

    fun submitPaymentDetails(paymentMethodType: Int, code: String)

    fun requestCashout(minimumWithdrawalSum: Long)

    fun useSavedPaymentMethod(paymentMethodId: Long)

}
