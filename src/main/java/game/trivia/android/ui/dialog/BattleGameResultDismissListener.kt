/*
 * Closes the battle result dialog when its dismiss button is clicked.
 */
package game.trivia.android.ui.dialog

import android.view.View

class BattleGameResultDismissListener(private val dialog: BattleGameResultDialog) : View.OnClickListener {
    override fun onClick(p0: View?) {
        dialog.dismiss()
    }
}
