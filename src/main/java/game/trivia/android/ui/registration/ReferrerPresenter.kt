/*
 * Presenter contract over a ConfirmationView that adds reporting of username and referrer error
 * messages.
 */
package game.trivia.android.ui.registration

import game.trivia.android.i.base.BasePresenter

interface ReferrerPresenter : BasePresenter<ConfirmationView> {

    fun showUsernameError(errorMsg: String)

    fun showReferrerError(errorMsg: String)
}
