/*
 * Click listener that closes its RatingDialog through closeDialog, without a rating.
 */
package game.trivia.android.ui.dialog

import android.view.View

internal class RatingDialogDismissListener(private val dialog: RatingDialog) : View.OnClickListener {
	override fun onClick(v: View) {
		dialog.closeDialog()
	}
}
