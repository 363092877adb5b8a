/*
 * Dismisses the dialog without setting extraLifeUsed, so onDismiss reports onExtraLifeDismissed to
 * any listener.
 */
package game.trivia.android.ui.dialog

import android.view.View

internal class UseExtraLifeClickListener(private val dialog: ExtraLifeDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
    }
}
