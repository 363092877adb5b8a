package game.trivia.android.ui.dialog

import android.view.View

/**
 * Takes the same path as UseExtraLifeClickListener: only dismiss(), with extraLifeUsed left false.
 */
internal class DismissIconClickListener(private val dialog: ExtraLifeDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
    }
}
