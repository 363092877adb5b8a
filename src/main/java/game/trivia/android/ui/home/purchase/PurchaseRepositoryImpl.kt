/*
 * Implements PurchaseRepository by returning CoreApi's Singles unchanged, with no caching or
 * scheduling. Threading and retries are left to CoreApi and the subscriber, and PurchasePresenter
 * only moves results to the main thread.
 */
package game.trivia.android.ui.home.purchase

import game.trivia.android.network.api.CoreApi
import game.trivia.android.network.api.models.core.PurchaseItem as PurchasePlan
import game.trivia.android.network.api.models.core.PurchaseValidation
import io.reactivex.Single

class PurchaseRepositoryImpl(private val coreApi: CoreApi): PurchaseRepository {
    override fun getPurchaseItems(): Single<List<PurchasePlan>> {
        return coreApi.purchaseItems
    }

    override fun validatePurchase(marketplace: String, sku: String, token: String): Single<PurchaseValidation> {
        return coreApi.validateInAppPurchase(marketplace, sku, token)
    }

    override fun setReferrer(referrer: String): Single<Long> {
        return coreApi.setReferrer(referrer)
    }
}
