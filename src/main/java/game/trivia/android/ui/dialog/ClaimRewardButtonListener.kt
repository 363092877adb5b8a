/*
 * Plays a click sound, then reports the action id, or 0 when it is null, to the claim dialog's
 * listener if one is set.
 */
package game.trivia.android.ui.dialog

import android.view.View
import game.trivia.android.audio.SoundPlayer

class ClaimRewardButtonListener(private val dialog: ClaimRewardDialog, private val actionId: Long?) : View.OnClickListener {
    override fun onClick(p0: View?) {
        SoundPlayer.SoundEffects.getInstance().playClick()
        dialog.listener?.onActionClick(actionId ?: 0)
    }
}
