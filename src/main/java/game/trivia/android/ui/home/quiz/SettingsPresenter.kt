/*
 * Presenter contract the settings screen calls to submit a referrer code and log out.
 */
package game.trivia.android.ui.home.quiz

import game.trivia.android.i.base.BasePresenter

interface SettingsPresenter : BasePresenter<SettingsView> {

    fun submitReferrer(referrer: String)

    fun logout()

}
