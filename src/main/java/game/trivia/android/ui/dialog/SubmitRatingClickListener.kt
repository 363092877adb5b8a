/*
 * Handles submit clicks. A click sound always plays. A rating above zero is passed to
 * onRatingSubmitted, truncated to an Int, and the dialog then closes.
 */
package game.trivia.android.ui.dialog

import android.support.v7.widget.AppCompatRatingBar
import android.view.View
import game.trivia.android.ResourceIds
import game.trivia.android.audio.SoundPlayer

internal class SubmitRatingClickListener(private val dialog: RatingDialog, private val view: View) : View.OnClickListener {
	override fun onClick(v: View) {
		SoundPlayer.getInstance().playClick()
		val ratingBar = view.findViewById<AppCompatRatingBar>(ResourceIds.rating)
		val rating = ratingBar.rating
		// A zero rating leaves the dialog open. A rating of 3.5 would be reported as 3 by toInt.
		if (rating > 0) {
			val onRatingSubmitted = dialog.onRatingSubmitted
			onRatingSubmitted?.invoke(dialog, rating.toInt())
			dialog.dismissDialog()
		}
	}
}
