package game.trivia.android.ui.dialog

import io.reactivex.functions.Action

/**
 * Attached to the duration chain in BottomSheetGeneralDialog.onCreateView. It closes through dialog.dismiss() rather than dismiss().
 */
internal class AutoDismissAction(private val dialog: BottomSheetGeneralDialog) : Action {
    override fun run() = dialog.dialog.dismiss()
}
