/*
 * View contract that adds the single method showProgress2 to BaseView.
 */
package game.trivia.android.ui.registration

import game.trivia.android.i.base.BaseView

interface SignUpProgressView : BaseView {
    fun showProgress2()
}
