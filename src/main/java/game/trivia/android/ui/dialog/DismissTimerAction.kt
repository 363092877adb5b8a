package game.trivia.android.ui.dialog

import io.reactivex.functions.Consumer

/**
 * Dismisses the [WebDialogFragment] after the required time
 *
 * [DismissTimerAction]
 * [WebDialogFragment]
 */
internal class DismissTimerAction(private val dialog: WebDialogFragment) : Consumer<Long> {

	/**
	 * The emitted value is ignored. Any emission dismisses the dialog.
	 */
	override fun accept(t: Long) {
		dialog.dismissAllowingStateLoss()
	}
}
