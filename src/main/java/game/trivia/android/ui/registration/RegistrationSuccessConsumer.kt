/*
 * Handles a successful register result. It copies the verification's token, user id and key into
 * the session and records the referrer code given at submit time. It then sets the analytics user
 * id and updates the view if one is still attached.
 */
package game.trivia.android.ui.registration

import game.trivia.android.analytics.AnalyticsManager
import game.trivia.android.network.api.data.auth.Verification
import io.reactivex.functions.Consumer

class RegistrationSuccessConsumer(private val presenter: RegistrationPresenterImpl, private val referrerCode: String?) : Consumer<Verification> {

    override fun accept(verification: Verification) {
        with(presenter) {
            userSession.saveSessionId(verification.token)
            userSession.userId = verification.userId
            userSession.saveUsername(verification.key)
            // Stored even when null or empty; RegistrationActivity reads it when logging a new
            // user's login.
            userSession.userReferrer = referrerCode

            AnalyticsManager.getInstance().setUserId(verification.userId)
            view?.apply {
                hideProgress()
                // Submit is enabled only when a referrer code was given; null or empty text gives
                // false.
                setSubmitEnabled(!referrerCode.isNullOrEmpty())
            }
        }
    }
}
