package game.trivia.android.ui.dialog

import e.a.c.a_2

/**
 * Attached to the duration chain in a(...). It closes through Ra().dismiss() rather than Pa().
 */
internal class AutoDismissAction(private val dialog: BottomSheetGeneralDialog) : a_2 {
    override fun run() = dialog.Ra().dismiss()
}
