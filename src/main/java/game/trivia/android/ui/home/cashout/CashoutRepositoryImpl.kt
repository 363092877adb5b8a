/*
 * Backs the cashout repository with the core API. Each method returns the matching CoreApi stream
 * unchanged, with no caching, mapping or scheduling. Threading and error handling are left to
 * whoever subscribes, such as the presenter.
 */
package game.trivia.android.ui.home.cashout

import game.trivia.android.network.api.CoreApi
import game.trivia.android.network.api.models.core.PaymentMethod
import game.trivia.android.network.api.models.core.Profile

/**
 * Implements [CashoutRepository]
 */

class CashoutRepositoryImpl(private val coreApi: CoreApi) : CashoutRepository {

    override fun getProfile(): io.reactivex.Single<Profile> {
        return coreApi.profile
    }

    override fun confirmPaymentInfo(paymentMethodId: Long): io.reactivex.Completable {
        return coreApi.confirmPaymentInfo(paymentMethodId)
    }

    override fun validatePaymentInfo(paymentType: Int, bankId: String): io.reactivex.Single<PaymentMethod> {
        return coreApi.validatePaymentInfo(paymentType, bankId)
    }

    override fun cashout(paymentMethodId: Long): io.reactivex.Single<Long> {
        return coreApi.cashout(paymentMethodId)
    }
}
