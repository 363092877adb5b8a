/*
 * Data source for the purchase screen. Each call returns a Single that emits one result or an
 * error, and setReferrer's Long is stored as the user's coin amount.
 */
package game.trivia.android.ui.home.purchase

import game.trivia.android.network.api.models.core.PurchaseItem as PurchasePlan
import game.trivia.android.network.api.models.core.PurchaseValidation
import io.reactivex.Single

interface PurchaseRepository {
    fun getPurchaseItems() : Single<List<PurchasePlan>>
    fun validatePurchase(marketplace: String, sku: String, token: String) : Single<PurchaseValidation>
    fun setReferrer(referrer: String) : Single<Long>
}
