/*
 * View contract for the registration screen that adds only a way to enable or disable submit.
 */
package game.trivia.android.ui.registration

import game.trivia.android.i.base.BaseView

interface RegistrationView : BaseView {
    fun setSubmitEnabled(enabled: Boolean)
}
