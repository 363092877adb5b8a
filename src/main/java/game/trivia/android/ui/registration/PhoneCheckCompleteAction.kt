/*
 * Completion action for the phone check: it stops the loading state and switches the view to
 * sign-up, then stores the phone, which happens even when no view is attached.
 */
package game.trivia.android.ui.registration

import io.reactivex.functions.Action

internal class PhoneCheckCompleteAction(private val presenter: RegistrationPresenter2, private val phone: String) : Action {
        override fun run() {
            presenter.view?.run {
                setLoading(false)
                showSignUp()
            }
            presenter.userSessionConfig.savePhoneNumber(phone)
        }
}
