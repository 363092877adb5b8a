/*
 * From a prize list, shows the value of the first prize with type 0, or 0 when none exists; for
 * example, an empty list shows 0.
 */
package game.trivia.android.ui.home.cashout

import game.trivia.android.network.api.models.core.Prize
import io.reactivex.functions.Consumer

internal class PrimaryBalanceConsumer<T  : List<Prize>> (private val presenter: CashoutPresenterImpl) : Consumer<T> {

    override fun accept(balance: T) {
        presenter.view?.run {
            hideProgress()
            showBalance(balance.firstOrNull { it.type == 0 }?.value ?: 0L)
        }
    }


}
