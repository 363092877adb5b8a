/*
 * Contract the extra-life fragment drives: submitting a referrer code, loading and refreshing, and
 * supplying the purchase repository.
 */
package game.trivia.android.ui.home.purchase

import game.trivia.android.i.base.BasePresenter

interface ExtraLifePresenter : BasePresenter<ExtraLifeView> {

    fun submitReferrerCode(str: String)

    fun loadExtraLife()

    fun refresh()

    fun getExtraLifeItems(): PurchaseRepository
}
