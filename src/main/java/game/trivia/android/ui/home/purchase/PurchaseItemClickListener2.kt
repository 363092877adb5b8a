/*
 * Handles a tap on a purchase row. It plays a click sound, logs the offer's effective price and
 * quantity to analytics, and hands the item to the adapter's selection listener.
 */
package game.trivia.android.ui.home.purchase

import android.support.v7.widget.AppCompatTextView
import android.view.View
import android.widget.Button
import game.trivia.android.analytics.AnalyticsManager
import game.trivia.android.audio.SoundPlayer
import game.trivia.android.utils.AmountFormatter

internal class PurchaseItemClickListener2(private val host: PurchaseAdapter,
                                           private val quantityLabel: AppCompatTextView,
                                           private val item: PurchaseItem,
                                           private val priceLabel: AppCompatTextView,
                                           private val discountLabel: AppCompatTextView,
                                           private val buyButton: Button)
    : View.OnClickListener {

    override fun onClick(view: View) {
        SoundPlayer.instance.playClick()
        // The discount is used only when it is positive. Price 5000 with discountedPrice 4000 logs
        // 4000, while discountedPrice 0 logs 5000.
        val purchaseAmount = if (item.discountedPrice > 0) item.discountedPrice else item.price
        AnalyticsManager.instance.logExtraLifePurchaseItemClicked(AmountFormatter.toAmount(purchaseAmount), item.quantity)
        // If no listener is set, the tap is only logged.
        host.getListener()?.onPurchaseItemSelected(item)
    }
}
