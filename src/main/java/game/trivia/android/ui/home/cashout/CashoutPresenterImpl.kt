package game.trivia.android.ui.home.cashout

import game.trivia.android.constants.SessionPreferences

/**
 * Implements [CashoutPresenter]
 */

class CashoutPresenterImpl(
    val userSessionConfig: SessionPreferences,
    private val repository: CashoutRepository
) : CashoutPresenter {

    /**
     * Stays null until attachView and again after release; every progress call below is skipped
     * while it is null.
     */
    private var view: CashoutView? = null
    private val disposables = e.a.b.a_2()

    override fun loadDetails() {
        view?.apply {
            // If no view is attached, the request still runs but no progress is shown.
            showProgress()
        }
        // The result handlers receive the presenter rather than the view, so they see whichever
        // view is attached when the result arrives.
        disposables.b(
            repository.getProfile()
                .c(BalanceListMapper)
                .a(e.a.a.b.b_2.a())
                .a(PrimaryBalanceConsumer(this), ErrorConsumer(this))
        )
    }

    override fun useSavedPaymentMethod(paymentMethodId: Long) {
        view?.apply {
            showProgress()
        }
        disposables.b(
            repository.confirmPaymentInfo(paymentMethodId)
                .a(e.a.a.b.b_2.a())
                .a(ShowBalanceRunnable(this, paymentMethodId), ServerErrorConsumer(this))
        )
    }

    override fun submitPaymentDetails(paymentType: Int, bankId: String) {
        view?.apply {
            showProgress()
        }
        disposables.b(
            repository.validatePaymentInfo(paymentType, bankId)
                .a(e.a.a.b.b_2.a())
                .a(BankDetailsConsumer(this), LoggingServerErrorConsumer(this))
        )
    }

    override fun requestCashout(paymentMethodId: Long) {
        view?.apply {
            showProgress()
        }
        disposables.b(
            repository.cashout(paymentMethodId)
                .a(e.a.a.b.b_2.a())
                .a(BalanceConsumer(this), LoggingErrorConsumer(this))
        )
    }

    override fun attachView(view: CashoutView) {
        this.view = view
    }

    override fun release() {
        // The view is dropped before disposables.b() runs; attachView must be called again before
        // progress can be shown.
        view = null
        disposables.b()
    }
}
