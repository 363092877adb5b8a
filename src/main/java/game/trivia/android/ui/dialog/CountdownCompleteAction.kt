package game.trivia.android.ui.dialog

import io.reactivex.functions.Action

internal class CountdownCompleteAction(private val dialog: ExtraLifeDialog) : Action {
    override fun run() {
        // dismissAllowingStateLoss() runs only while fragmentManager is non-null. Otherwise completion does nothing.
        if (dialog.fragmentManager != null) {
            dialog.dismissAllowingStateLoss()
        }
    }
}
