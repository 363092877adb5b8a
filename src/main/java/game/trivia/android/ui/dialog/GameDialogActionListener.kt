/*
 * Plays a click sound and asks the win dialog's listener, if one is set, to share.
 */
package game.trivia.android.ui.dialog

import android.view.View
import game.trivia.android.audio.SoundPlayer

class GameDialogActionListener(private val dialog: WinDialogFragment) : View.OnClickListener {
    override fun onClick(p0: View?) {
        SoundPlayer.SoundEffects.getInstance().playClick()
        dialog.listener?.onShare()
    }
}
