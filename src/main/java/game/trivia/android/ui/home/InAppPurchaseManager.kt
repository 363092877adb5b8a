package game.trivia.android.ui.home

import android.content.Context
import android.content.Intent
import android.support.v4.app.Fragment
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import game.trivia.android.constants.SessionPreferences
import game.trivia.android.network.api.models.core.PurchaseValidation
import game.trivia.android.ui.home.purchase.PurchaseItem
import game.trivia.android.ui.home.purchase.PurchaseRepository
import i.a.a.a.d_2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * The coin store's purchase flow: the market's billing client sells a pack, the game server checks
 * that the purchase was paid and credits its coins (PurchaseRepository.validatePurchase), and the
 * purchase is then consumed so that the pack can be bought again.
 */
class InAppPurchaseManager(context: Context,
                           private val userSessionConfig: SessionPreferences,
                           private val repository: PurchaseRepository,
                           private val listener: PurchaseListener)
    : PurchasesUpdatedListener, BillingClientStateListener, ConsumeResponseListener {

    interface PurchaseListener {
        fun onLoadingChanged(isLoading: Boolean)
        fun onInventoryLoaded(items: MutableList<PurchaseItem>)
        fun onPurchaseFailed()
        /** lives: the coins of the pack, price: what was paid, coins: the new coin balance. */
        fun onItemPurchased(lives: Int, price: Int, coins: Long)
    }

    companion object {
        /** The marketplace named in the server's purchase check. */
        const val MARKETPLACE = "play"
    }

    private val billingClient = BillingClient.newBuilder(context).setListener(this).build()
    private val disposables = CompositeDisposable()
    private var items: List<PurchaseItem> = emptyList()

    init {
        billingClient.startConnection(this)
    }

    override fun onBillingSetupFinished(responseCode: Int) {
        d_2.a().i("Billing setup finished: $responseCode")
    }

    override fun onBillingServiceDisconnected() {
        d_2.a().i("Billing service disconnected")
    }

    /** Keeps the store's packs, so a purchase can be matched to its pack, and shows them. */
    fun refreshInventory(items: MutableList<PurchaseItem>) {
        this.items = items
        listener.onInventoryLoaded(items)
    }

    fun launchPurchase(fragment: Fragment, item: PurchaseItem) {
        val params = BillingFlowParams.newBuilder().setSku(item.sku).setType(BillingClient.SkuType.INAPP).build()
        when (billingClient.launchBillingFlow(fragment.requireActivity(), params)) {
            BillingClient.BillingResponse.OK -> Unit
            // A pack bought before but not yet credited is checked with the server again.
            BillingClient.BillingResponse.ITEM_ALREADY_OWNED ->
                billingClient.queryPurchases(BillingClient.SkuType.INAPP).purchasesList
                        ?.filter { it.sku == item.sku }?.forEach { validate(it) }
            else -> listener.onPurchaseFailed()
        }
    }

    override fun onPurchasesUpdated(responseCode: Int, purchases: MutableList<Purchase>?) {
        when {
            responseCode == BillingClient.BillingResponse.OK && purchases != null -> purchases.forEach { validate(it) }
            responseCode == BillingClient.BillingResponse.USER_CANCELED -> Unit
            else -> listener.onPurchaseFailed()
        }
    }

    /** The billing client answers through its listener; no purchase result comes through here. */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean = false

    private fun validate(purchase: Purchase) {
        listener.onLoadingChanged(true)
        disposables.add(repository.validatePurchase(MARKETPLACE, purchase.sku, purchase.purchaseToken)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onValidated(purchase, it) }, {
                    d_2.a().j(it.message)
                    listener.onLoadingChanged(false)
                    listener.onPurchaseFailed()
                }))
    }

    private fun onValidated(purchase: Purchase, validation: PurchaseValidation) {
        listener.onLoadingChanged(false)
        when (validation.status) {
            // Paid and credited: the market may sell the pack again.
            1 -> {
                billingClient.consumeAsync(purchase.purchaseToken, this)
                val item = items.firstOrNull { it.sku == purchase.sku }
                val quantity = item?.quantity ?: 0
                val price = item?.let { if (it.discountedPrice > 0) it.discountedPrice else it.price } ?: 0
                listener.onItemPurchased(quantity, price, userSessionConfig.coinBalance.value + quantity)
            }
            // Already credited once: nothing to credit, but the market may let it go.
            3 -> {
                billingClient.consumeAsync(purchase.purchaseToken, this)
                listener.onPurchaseFailed()
            }
            // Not paid: the market keeps it, to be checked again on the next try.
            else -> listener.onPurchaseFailed()
        }
    }

    override fun onConsumeResponse(responseCode: Int, purchaseToken: String?) {
        d_2.a().i("Purchase consumed: $responseCode")
    }

    fun dispose() {
        disposables.dispose()
        billingClient.endConnection()
    }
}
