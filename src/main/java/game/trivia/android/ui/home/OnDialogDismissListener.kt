package game.trivia.android.ui.home

import android.content.DialogInterface

/**
 * Clears the rating request whenever the dialog is dismissed, however it closes.
 */
class OnDialogDismissListener(private  val activity: RoundUiModel): DialogInterface.OnDismissListener {
    override fun onDismiss(di: DialogInterface) {
        activity.getViewModel().shouldShowRating = false
    }
}
