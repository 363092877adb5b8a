/*
 * RxJava Action that dismisses the owner fragment's underlying Dialog when it runs.
 */
package game.trivia.android.ui.dialog

import io.reactivex.functions.Action

internal class DismissRunnable(private val owner: InfoBottomSheetDialog) : Action {
    override fun run() {
        owner.dialog.dismiss()
    }
}
