/*
 * Handles a failed code request: hides progress, then shows the server's description when the
 * error is a ServerException with a non-blank one, otherwise a general error. Nothing happens once
 * the view has been released.
 */
package game.trivia.android.ui.registration

import game.trivia.android.network.api.ServerException
import io.reactivex.functions.Consumer

class RequestCodeErrorConsumer(private val presenter: PhoneRegistrationPresenterImpl): Consumer<Throwable> {

    override fun accept(error: Throwable) {
        presenter.view?.apply {
            hideProgress()
            if(error is ServerException && !error.description.isNullOrBlank()) showMessage(error.description!!) else showGeneralError()
        }
    }

}
