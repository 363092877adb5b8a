/*
 * Presenter contract for a RegistrationView whose one action registers a username with an optional
 * referrer code.
 */
package game.trivia.android.ui.registration

import game.trivia.android.i.base.BasePresenter

interface RegistrationPresenter : BasePresenter<RegistrationView> {
    fun register(username: String, referrerCode: String?)

}
