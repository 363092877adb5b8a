package game.trivia.android.ui.dialog

import android.view.View

/**
 * This is the [View.OnClickListener] used in the [WebDialogFragment] to dismiss it
 *
 * [DismissClickListener2]
 * [WebDialogFragment]
 */
internal class DismissClickListener2(private val dialog: WebDialogFragment) : View.OnClickListener {

	/**
	 * This makes the same dismissAllowingStateLoss() call as DismissTimerAction, so tapping and the timer close the
	 * dialog alike.
	 */
	override fun onClick(v: View) {
		dialog.dismissAllowingStateLoss()
	}
}
