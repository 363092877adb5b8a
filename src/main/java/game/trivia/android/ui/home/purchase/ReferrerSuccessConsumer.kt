/*
 * On a successful referrer submission, saves the code and the emitted Long as the coin amount in
 * session preferences, even with no view attached. If a view is attached, it then hides progress
 * and shows the referrer state.
 */
package game.trivia.android.ui.home.purchase

import io.reactivex.functions.Consumer

internal class ReferrerSuccessConsumer(private val presenter: PurchasePresenter, private val referrer: String) : Consumer<Long> {
    override fun accept(it: Long?) {
        presenter.userSessionConfig.userReferrer = referrer
        presenter.userSessionConfig.coinAmount = it!!

        presenter.view?.let {
            it.showProgress(false)
            it.showReferrerState(true)
        }
    }
}
