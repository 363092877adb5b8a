/*
 * Plays a click sound, then passes the user id, or 0 when it is null, to the invite dialog's
 * listener if one is set.
 */
package game.trivia.android.ui.dialog

import android.view.View
import game.trivia.android.audio.SoundPlayer

class BattleInviteButtonListener(private val dialog: BattleInviteFriendDialog, private val userId: Long?) : View.OnClickListener {
    override fun onClick(p0: View?) {
        SoundPlayer.SoundEffects.getInstance().playClick()
        dialog.listener?.onInviteFriend(userId?:0)
    }
}
