/*
 * Converts network purchase plans into UI PurchaseItem values, mapping priceDiscounted to
 * discountedPrice and url to paymentUrl. It passes them to the attached view, and drops the list
 * when no view is attached.
 */
package game.trivia.android.ui.home.purchase

import game.trivia.android.network.api.models.core.PurchaseItem as PurchasePlan
import io.reactivex.functions.Consumer

internal class PurchaseItemsConsumer(private val presenter: PurchasePresenter) : Consumer<List<PurchasePlan>> {
    override fun accept(items: List<PurchasePlan>) {
        presenter.view?.showPurchaseItems(items.map { plan ->
            PurchaseItem(plan.quantity, plan.price, plan.priceDiscounted, plan.url, plan.sku)
        }.toMutableList())
    }
}
