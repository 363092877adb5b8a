/*
 * Plays the coin-collected sound, then passes coinValue to the dialog's actionListener if one is
 * set; the click itself does not dismiss the dialog.
 */
package game.trivia.android.ui.dialog

import android.view.View
import game.trivia.android.audio.SoundPlayer

internal class ConfirmClickListener(private val dialog: EarnedCoinDialog,
                                    private val coinValue: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        SoundPlayer.getInstance().onCoinsCollected()
        dialog.actionListener?.onCoinsConfirmed(coinValue)
    }
}
