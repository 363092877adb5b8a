package game.trivia.android.ui.dialog

import android.view.View

internal class NotNowClickListener(private val dialog: ExtraLifeDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        // Set before Pa(), so if onDismiss runs inside it, onExtraLifeDismissed is skipped.
        dialog.extraLifeUsed = true
        dialog.Pa()
        dialog.listener?.onExtraLifeUsed(dialog.questionNumber)
    }
}
