/*
 * Requests a login code for a phone number and routes the result to the attached view through the
 * two request-code consumers, which read view and userSessionConfig from here.
 */
package game.trivia.android.ui.registration

import game.trivia.android.constants.SessionPreferences
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class PhoneRegistrationPresenterImpl @Inject internal constructor(
        private val registrationRepository: RegistrationRepository, val userSessionConfig: SessionPreferences)
    : RegistrationErrorView {
    internal var view: SignUpProgressView? = null
    private val disposables = CompositeDisposable()

    override fun showError(phone: String) {
        view?.showProgress()
        disposables.add(registrationRepository.getReferrerCode(phone)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(RequestCodeSuccessConsumer(this, phone),RequestCodeErrorConsumer(this)))
    }

    override fun attachView(view: SignUpProgressView) {
        this.view = view
    }

    override fun release() {
        view = null
        // clear rather than dispose keeps the container usable if a view is attached again;
        // nulling view makes the consumers skip their UI calls.
        disposables.clear()
    }
}
