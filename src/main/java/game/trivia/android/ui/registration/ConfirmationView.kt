/*
 * Screen contract for the confirmation step: a loading flag plus moves to sign-up, confirmation,
 * home or login.
 */
package game.trivia.android.ui.registration

import game.trivia.android.i.base.BaseView

interface ConfirmationView : BaseView {
    fun setLoading(loading: Boolean)
    fun showSignUp()
    fun showConfirmation()
    fun showHome()
    fun showLogin()
}
