/*
 * Error handler for the register request. It hides progress on the presenter's view, then shows
 * the server's description when the error is a ServerException with a non-blank description, and a
 * general error otherwise. Nothing happens when no view is attached.
 */
package game.trivia.android.ui.registration

import game.trivia.android.network.api.ServerException
import io.reactivex.functions.Consumer

class RegistrationErrorConsumer(private val presenter: RegistrationPresenterImpl) : Consumer<Throwable> {

    override fun accept(error: Throwable) {
        presenter.view?.apply {
            hideProgress()
            (error as? ServerException)?.let {
                if(!it.description.isNullOrBlank()) {
                    showMessage(it.description!!)
                    // Returns from accept itself, so the general error is skipped once a
                    // description has been shown.
                    return
                }
            }
            showGeneralError()
        }
    }

}
