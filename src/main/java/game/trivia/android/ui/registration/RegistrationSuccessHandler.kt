/*
 * Success consumer for the username request. It stores the token as the session id, the user id,
 * and the key as the username, and hands the user id to analytics, all before checking the view.
 * Registered users then see confirmation and others the login screen, each after progress is
 * hidden.
 */
package game.trivia.android.ui.registration

import game.trivia.android.analytics.AnalyticsManager
import game.trivia.android.network.api.data.auth.Verification
import io.reactivex.functions.Consumer

internal class RegistrationSuccessHandler(private val presenter: RegistrationPresenter2) : Consumer<Verification> {

        override fun accept(registrationEntity: Verification) {
            presenter.userSessionConfig.saveSessionId(registrationEntity.token)
            presenter.userSessionConfig.userId = registrationEntity.userId
            presenter.userSessionConfig.saveUsername(registrationEntity.key)

            AnalyticsManager.getInstance().setUserId(registrationEntity.userId)

            if (registrationEntity.isRegistered) {
                val view = presenter.view
                if (view != null) {
                    view.hideProgress()
                    view.showConfirmation()
                }
            } else {
                val view = presenter.view
                if (view != null) {
                    view.hideProgress()
                    view.showLogin()
                }
            }
        }
}
