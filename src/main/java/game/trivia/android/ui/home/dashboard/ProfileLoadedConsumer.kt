/*
 * Applies a loaded profile only while the presenter has a view, storing, showing and forwarding
 * it. It also logs a badge event when any reward has type 1.
 */
package game.trivia.android.ui.home.dashboard

import game.trivia.android.analytics.AnalyticsManager
import game.trivia.android.network.api.models.core.Profile
import io.reactivex.functions.Consumer

internal class ProfileLoadedConsumer(private val presenter: HomePresenterImpl) : Consumer<Profile> {

    override fun accept(it: Profile) {
        presenter.view?.let { view ->
            // Store the fields
            presenter.userSession.saveProfile(it)

            view.showProfile(it)

            // Runs after saveProfile, so analytics reads a session that already holds the new
            // profile.
            AnalyticsManager.getInstance().applyConfig(presenter.userSession)

            presenter.showProfile(it)

            val notifications = it.rewards.filter { it.type == 1 }

            if (notifications.isNotEmpty()) {
                AnalyticsManager.getInstance().logHomeMinigamesNotificationBadgeReceived()
            }
        }
    }
}
