/*
 * Presenter contract for a SignUpProgressView that adds reporting of an error message.
 */
package game.trivia.android.ui.registration

import game.trivia.android.i.base.BasePresenter

interface RegistrationErrorView : BasePresenter<SignUpProgressView> {
    fun showError(errorMsg: String)
}
