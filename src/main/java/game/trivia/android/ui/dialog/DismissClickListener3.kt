package game.trivia.android.ui.dialog

import android.view.View

/**
 * Handles the dismiss icon by calling Pa(). It never notifies actionListener.
 */
internal class DismissClickListener3(private val dialog: EarnedCoinDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.Pa()
    }
}
