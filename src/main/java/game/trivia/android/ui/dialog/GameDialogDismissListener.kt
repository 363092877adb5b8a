/*
 * Closes the win dialog when its dismiss button is clicked.
 */
package game.trivia.android.ui.dialog

import android.view.View

class GameDialogDismissListener(private val dialog: WinDialogFragment) : View.OnClickListener {
    override fun onClick(p0: View?) {
        dialog.dismiss()
    }
}
