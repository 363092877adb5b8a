package game.trivia.android.ui.dialog

import e.a.c.e_2

internal class WinDismissTimerAction(private val dialog: WinDialogFragment) : e_2<Long> {
	/**
	 * The value is nullable and unused. Any emission dismisses the dialog.
	 */
	override fun accept(t: Long?) {
		dialog.Qa()
	}
}
