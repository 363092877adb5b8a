/*
 * Concrete extra-life screen that connects the base fragment to an InAppPurchaseManager built from
 * the presenter's purchase repository. Items reported by the presenter go to the manager's
 * refreshInventory, and the manager reports back through onInventoryLoaded, which shows them.
 * Selecting an item launches a purchase, and onActivityResult forwards the result to the manager.
 * The manager's callbacks then show a receipt dialog on failure or on success.
 */
package game.trivia.android.ui.home.purchase

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.crashlytics.android.Crashlytics
import game.trivia.android.ui.dialog.PurchaseReceiptDialog
import game.trivia.android.ui.home.InAppPurchaseManager

class ExtraLifeFragment : AbstractExtraLifeFragment(), InAppPurchaseManager.PurchaseListener {

    companion object Factory {
        fun create(): ExtraLifeFragment {
            return ExtraLifeFragment()
        }
    }

    private lateinit var purchaseFlowHandler: InAppPurchaseManager

    override fun showPurchaseItems(items: MutableList<PurchaseItem>) {
        purchaseFlowHandler.refreshInventory(items)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The manager is built after super.onViewCreated, so the presenter is already attached,
        // and it is disposed only in onDestroy.
        purchaseFlowHandler = InAppPurchaseManager(
                requireContext(), userSessionConfig, extraLifePresenter.getExtraLifeItems(), this)
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        if (isLoading) {
            showProgress()
        } else {
            hideProgress()
        }
    }

    override fun onInventoryLoaded(items: MutableList<PurchaseItem>) {
        showPurchaseItems2(items)
    }

    override fun onDestroy() {
        purchaseFlowHandler.dispose()
        super.onDestroy()
    }

    override fun onStop() {
        extraLifePresenter.refresh()
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
        // This runs after the base refresh, so the presenter is asked to load again on each resume
        // and each time the page becomes visible while resumed.
        extraLifePresenter.loadExtraLife()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        purchaseFlowHandler.handleActivityResult(requestCode, resultCode, data)
    }

    override fun onPurchaseItemSelected(item: PurchaseItem) {

        try {
            purchaseFlowHandler.launchPurchase(this, item)
        } catch (exception: Exception) {
            // Launch errors are logged and swallowed, so the user sees no message.
            Crashlytics.logException(exception)
        }
    }

    override fun onPurchaseFailed() {
        if (!isAdded) {
            return
        }

        val coins = userSessionConfig.coinBalance.value
        PurchaseReceiptDialog.newInstance(coins).show(requireFragmentManager(), null)
    }

    /**
     * Callback after an item is bought.
     * Stores the new coin amount and shows a receipt dialog.
     */
    override fun onItemPurchased(lives: Int, price: Int, coins: Long) {
        // The new total is saved before the isAdded check so it is kept even if the fragment has
        // already left.
        userSessionConfig.coinAmount = coins

        if (!isAdded) {
            return
        }

        val coinBalance = userSessionConfig.coinBalance.value
        val dialog = PurchaseReceiptDialog.newInstance(price.toLong(), lives, coinBalance)
        // showNow commits the dialog at once, so its dialog already exists for the dismiss
        // listener set next.
        dialog.showNow(activity?.supportFragmentManager, null)

        dialog.dialog.setOnDismissListener(CoinAnimationStarter(this, coins, price))
    }
}
