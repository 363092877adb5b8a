/*
 * Callbacks the presenter uses to update the extra-life screen's loading state, items, referrer
 * result and empty case.
 */
package game.trivia.android.ui.home.purchase

import game.trivia.android.i.base.BaseView

interface ExtraLifeView : BaseView {

    fun showProgress(isLoading: Boolean)

    fun showPurchaseItems(items: MutableList<PurchaseItem>)

    fun showReferrerState(isAccepted: Boolean)

    fun onEmpty()
}
