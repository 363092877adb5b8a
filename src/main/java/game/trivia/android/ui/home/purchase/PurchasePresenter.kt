/*
 * Connects the extra-life screen to PurchaseRepository. It polls the purchase list and submits
 * referrer codes, delivering results on the main thread to consumers that read its view and
 * session preferences. A view must be attached, or results are dropped.
 */
package game.trivia.android.ui.home.purchase

import game.trivia.android.constants.SessionPreferences
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class PurchasePresenter(internal val userSessionConfig: SessionPreferences,
                        private val repository: PurchaseRepository) : ExtraLifePresenter {

    internal var view: ExtraLifeView? = null

    private val subscriptions = CompositeDisposable()
    /**
     * Kept apart from subscriptions so refresh cancels polling but not a referrer request in
     * flight.
     */
    private val referrerSubscriptions = CompositeDisposable()

    override fun refresh() {
        subscriptions.clear()
    }

    override fun attachView(view: ExtraLifeView) {
        this.view = view
    }

    override fun release() {
        this.view = null //Free view references
        referrerSubscriptions.dispose()
        // A disposed CompositeDisposable disposes anything added later, so nothing loads after
        // release.
        subscriptions.dispose()
    }

    override fun loadExtraLife() {
        // repeatWhen resubscribes four minutes after each successful fetch. An error ends polling
        // and reaches PurchaseItemsErrorConsumer.
        subscriptions.add(repository.getPurchaseItems()
                .repeatWhen(PollIntervalFunction)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(PurchaseItemsConsumer(this), PurchaseItemsErrorConsumer(this))
        )
    }

    override fun getExtraLifeItems() : PurchaseRepository {
        return repository
    }

    override fun submitReferrerCode(referrer: String) {
        view?.showProgress(true); //start progress

        referrerSubscriptions.add(repository.setReferrer(referrer)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ReferrerSuccessConsumer(this, referrer), ReferrerErrorConsumer(this)))
    }
}
