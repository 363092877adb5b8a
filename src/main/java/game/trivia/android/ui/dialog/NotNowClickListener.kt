package game.trivia.android.ui.dialog

import android.view.View

internal class NotNowClickListener(private val dialog: ExtraLifeDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        // Set before dismiss(), so if onDismiss runs inside it, onExtraLifeDismissed is skipped.
        dialog.extraLifeUsed = true
        dialog.dismiss()
        dialog.listener?.onExtraLifeUsed(dialog.questionNumber)
    }
}
