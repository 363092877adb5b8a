/*
 * Runnable that shows the given bottom sheet dialog on the activity when it runs, under the
 * dialog's own name.
 */
package game.trivia.android.i.analytics

import game.trivia.android.ui.dialog.InfoBottomSheetDialog

class DelayedUpdate(private val fragment: BaseGameActivity, private val model: InfoBottomSheetDialog) : Runnable {
    override fun run() {
        // The dialog is skipped once the activity is destroyed.
        if (!fragment.isDestroyed)
            model.show(fragment.supportFragmentManager, model.dialogName)
    }
}
