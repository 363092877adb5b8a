/*
 * Drives registration for an attached RegistrationView. register shows progress, subscribes to the
 * repository's register Single and routes the result to RegistrationSuccessConsumer or
 * RegistrationErrorConsumer on the main thread. view and userSession are internal so those
 * consumers can update the screen and the session. release detaches the view and drops pending
 * requests.
 */
package game.trivia.android.ui.registration

import game.trivia.android.constants.SessionPreferences
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class RegistrationPresenterImpl(
        private val registrationRepository: RegistrationRepository,
        internal val userSession: SessionPreferences
) : RegistrationPresenter {

    /**
     * Nullable so the consumers skip UI work after release; every use goes through ?.
     */
    internal var view: RegistrationView? = null
    private var disposables = CompositeDisposable()

    override fun attachView(view: RegistrationView) {
        this.view = view
    }

    override fun register(username: String, referrerCode: String?) {
        // With no stored phone number, register does nothing at all: no progress and no error.
        if(userSession.phoneNumber != null) {
            view?.showProgress()
            // doOnError sits before observeOn, so ThrowableLogger gets the error on the thread
            // where the Single failed, while both consumers run on the main thread.
            disposables.add(registrationRepository.register(username, referrerCode)
                    .doOnError(ThrowableLogger.instance)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(RegistrationSuccessConsumer(this, referrerCode),
                            RegistrationErrorConsumer(this)))
        }
    }

    override fun release() {
        view = null
        // clear disposes pending subscriptions but keeps the container usable, so register works
        // again after a later attachView.
        disposables.clear()
    }

}
