/*
 * Error consumer for the username request: it hides progress, then shows a non-blank
 * ServerException description or else the general error. With no view attached it does nothing.
 */
package game.trivia.android.ui.registration

import game.trivia.android.network.api.ServerException
import io.reactivex.functions.Consumer

internal class RegistrationErrorHandler(private val presenter: RegistrationPresenter2) : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            val view = presenter.view
            if (view != null) {
                view.hideProgress()

                if (throwable is ServerException) {
                    val description = throwable.description

                    if (!description.isNullOrBlank()) {
                        view.showMessage(description!!)
                        return
                    }
                }

                // Reached for any non-server error and for server errors with a null or blank
                // description.
                view.showGeneralError()
            }
        }
}
