/*
 * Callbacks through which the settings presenter reports referrer progress and results, and
 * requests logout.
 */
package game.trivia.android.ui.home.quiz

import game.trivia.android.i.base.BaseView

interface SettingsView : BaseView {

    fun showReferrerLoading(show: Boolean)

    fun onReferrerSubmitResult(success: Boolean, userId: Long)

    fun onLogoutRequested()

}
