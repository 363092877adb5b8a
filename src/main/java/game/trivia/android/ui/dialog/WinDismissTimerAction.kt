/*
 * Closes the WinDialogFragment, allowing state loss, when its timer fires.
 */
package game.trivia.android.ui.dialog

import io.reactivex.functions.Consumer

internal class WinDismissTimerAction(private val dialog: WinDialogFragment) : Consumer<Long> {
	override fun accept(t: Long?) {
		dialog.dismissAllowingStateLoss()
	}
}
