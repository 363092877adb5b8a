/*
 * On a failed purchase-list load, hands the error message to d_2.a().j and tells any attached view
 * that the list is empty.
 */
package game.trivia.android.ui.home.purchase

import i.a.a.a.d_2
import io.reactivex.functions.Consumer

internal class PurchaseItemsErrorConsumer(private val presenter: PurchasePresenter) : Consumer<Throwable> {
    override fun accept(throwable: Throwable?) {
        d_2.a().j(throwable!!.message)
        presenter.view?.onEmpty()
    }
}
