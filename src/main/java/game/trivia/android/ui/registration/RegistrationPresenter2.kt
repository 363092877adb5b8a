/*
 * Presenter that runs two repository calls, a username check and a referrer-code lookup by phone.
 * It routes their results to handler classes that read its view and session preferences.
 * attachView must come first for handlers to reach a view; release drops the view and cancels
 * pending calls.
 */
package game.trivia.android.ui.registration

import game.trivia.android.constants.SessionPreferences
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class RegistrationPresenter2(
        private val registrationRepository: RegistrationRepository,
        internal val userSessionConfig: SessionPreferences
) : ReferrerPresenter {
    private val disposables = CompositeDisposable()
    /**
     * Null before attachView and after release; every handler checks it before touching the UI.
     */
    internal var view: ConfirmationView? = null

    override fun showUsernameError(code: String) {
        // Acts only once a phone number is saved, as PhoneCheckCompleteAction does; otherwise
        // nothing happens and no progress is shown.
        if (userSessionConfig.phoneNumber != null) {
            view?.showProgress()

            disposables.add(
                    registrationRepository.checkUsername(code)
                            .doOnError(LogErrorConsumer)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(RegistrationSuccessHandler(this), RegistrationErrorHandler(this))
            )
        }
    }

    override fun showReferrerError(phone: String) {
        view?.setLoading(true)

        disposables.add(
                registrationRepository.getReferrerCode(phone)
                        .ignoreElement()
                        .doOnError(ErrorLogger)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(PhoneCheckCompleteAction(this, phone), PhoneCheckErrorHandler(this))
        )
    }

    override fun attachView(view: ConfirmationView) {
        this.view = view
    }

    override fun release() {
        this.view = null

        // clear, unlike dispose, keeps the container usable, so later calls can still add
        // subscriptions.
        disposables.clear()
    }
}
