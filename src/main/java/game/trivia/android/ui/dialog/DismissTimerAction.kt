package game.trivia.android.ui.dialog

import e.a.c.e_2

/**
 * Dismisses the [WebDialogFragment] after the required time
 *
 * [DismissTimerAction]
 * [WebDialogFragment]
 */
internal class DismissTimerAction(private val dialog: WebDialogFragment) : e_2<Long> {

	/**
	 * The emitted value is ignored. Any emission dismisses the dialog.
	 */
	override fun accept(t: Long) {
		dialog.Qa()
	}
}
