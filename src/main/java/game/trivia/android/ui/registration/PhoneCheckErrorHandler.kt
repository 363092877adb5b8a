/*
 * Error consumer for the phone check. With a view attached, it stops loading and returns to home,
 * then shows either the server's description or a general error. Without a view it does nothing.
 */
package game.trivia.android.ui.registration

import game.trivia.android.network.api.ServerException
import io.reactivex.functions.Consumer

internal class PhoneCheckErrorHandler(private val presenter: RegistrationPresenter2) : Consumer<Throwable> {
        override fun accept(throwable: Throwable){
            val view = presenter.view
            if (view != null) {
                view.apply {
                    setLoading(false)
                    showHome()

                    if (throwable is ServerException) {
                        val description = throwable.description

                        // A ServerException whose description is null, empty or only spaces falls
                        // through to the general error. The return skips that error once the
                        // server text is shown.
                        if (!description.isNullOrBlank()) {
                            view.showMessage(description!!)
                            return
                        }
                    }

                    view.showGeneralError()
                }
            }
        }
}
