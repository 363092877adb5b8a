package game.trivia.android.ui.home.cashout

import game.trivia.android.network.api.models.core.PaymentMethod
import game.trivia.android.network.api.models.core.Profile

/**
 * Defines common operations for cashing out a withdraw. Implementations must provide a way
 * to access necessary data
 */
interface CashoutRepository {

    /**
     * getProfile is the only call whose result the presenter passes through BalanceListMapper.
     */
    fun getProfile(): io.reactivex.Single<Profile>

    fun confirmPaymentInfo(paymentMethodId: Long): io.reactivex.Completable

    fun validatePaymentInfo(paymentType: Int, bankId: String): io.reactivex.Single<PaymentMethod>

    fun cashout(paymentMethodId: Long): io.reactivex.Single<Long>
}
