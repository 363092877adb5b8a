/*
 * Handles a successful code request: hides progress, moves to the confirmation screen through
 * showProgress2, and saves the phone number.
 */
package game.trivia.android.ui.registration

import io.reactivex.functions.Consumer

class RequestCodeSuccessConsumer(private val presenter: PhoneRegistrationPresenterImpl, private val phone: String): Consumer<String> {

    override fun accept(response: String) {
        presenter.view?.apply {
            hideProgress()
            showProgress2()
        }

        // Runs even after the view is released; the saved number is the 98-prefixed form
        // NextClickListener sent.
        presenter.userSessionConfig.savePhoneNumber(phone)
    }

}
