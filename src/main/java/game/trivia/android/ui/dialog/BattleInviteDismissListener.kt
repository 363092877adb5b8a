/*
 * Closes the friend invite dialog when its dismiss button is clicked.
 */
package game.trivia.android.ui.dialog

import android.view.View

class BattleInviteDismissListener(private val dialog: BattleInviteFriendDialog) : View.OnClickListener {
    override fun onClick(p0: View?) {
        dialog.dismiss()
    }
}
