package game.trivia.android.ui.dialog

import android.view.View

/**
 * Handles the dismiss icon by calling dismiss(). It never notifies actionListener.
 */
internal class DismissClickListener3(private val dialog: EarnedCoinDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
    }
}
