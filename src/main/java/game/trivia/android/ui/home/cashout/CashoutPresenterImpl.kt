/*
 * Drives the cashout screen. Each of the four actions shows progress on the attached view, starts
 * one repository call, switches back to the Android main thread, and hands the result or error to
 * consumer objects built around this presenter. All subscriptions go into one CompositeDisposable
 * so that release can cancel them together. Every view call is skipped while the view is null, so
 * attachView must run before an action for progress to appear.
 */
package game.trivia.android.ui.home.cashout

import game.trivia.android.constants.SessionPreferences
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * Implements [CashoutPresenter]
 */

class CashoutPresenterImpl(
    val userSessionConfig: SessionPreferences,
    private val repository: CashoutRepository
) : CashoutPresenter {

    internal var view: CashoutView? = null
    private val disposables = CompositeDisposable()

    override fun loadDetails() {
        view?.apply {
            showProgress()
        }
        // BalanceListMapper sits before observeOn, so the mapping runs on whatever thread the
        // repository's Single emits on, not on the main thread.
        disposables.add(
            repository.getProfile()
                .map(BalanceListMapper)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(PrimaryBalanceConsumer(this), ErrorConsumer(this))
        )
    }

    override fun useSavedPaymentMethod(paymentMethodId: Long) {
        view?.apply {
            showProgress()
        }
        disposables.add(
            repository.confirmPaymentInfo(paymentMethodId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ShowBalanceRunnable(this, paymentMethodId), ServerErrorConsumer(this))
        )
    }

    override fun submitPaymentDetails(paymentType: Int, bankId: String) {
        view?.apply {
            showProgress()
        }
        disposables.add(
            repository.validatePaymentInfo(paymentType, bankId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(BankDetailsConsumer(this), LoggingServerErrorConsumer(this))
        )
    }

    override fun requestCashout(paymentMethodId: Long) {
        view?.apply {
            showProgress()
        }
        disposables.add(
            repository.cashout(paymentMethodId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(BalanceConsumer(this), LoggingErrorConsumer(this))
        )
    }

    override fun attachView(view: CashoutView) {
        this.view = view
    }

    override fun release() {
        // The view is dropped before disposables.clear() runs; attachView must be called again before
        // progress can be shown.
        view = null
        // Calling clear rather than dispose keeps the composite usable, so actions started after a
        // later attachView can still be added.
        disposables.clear()
    }
}
