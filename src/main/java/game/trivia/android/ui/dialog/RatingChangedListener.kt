/*
 * Shows or hides the rating dialog's submit button from the current rating. Any rating above zero
 * fades the button in and makes it clickable, and zero fades it out and disables it.
 */
package game.trivia.android.ui.dialog

import android.view.View
import android.widget.Button
import android.widget.RatingBar
import game.trivia.android.ResourceIds

internal class RatingChangedListener(private val view: View) : RatingBar.OnRatingBarChangeListener {
	override fun onRatingChanged(ratingBar: RatingBar, rating: Float, fromUser: Boolean) {
		val submit = view.findViewById<Button>(ResourceIds.button_submit_rating)
		var alpha = 1f
		
		// A 0 rating, such as after the user clears it, hides the button, so an empty rating
		// cannot be submitted by clicking.
		if (rating > 0) {
			view.findViewById<Button>(ResourceIds.button_submit_rating).isClickable = true
		} else {
			view.findViewById<Button>(ResourceIds.button_submit_rating).isClickable = false
			alpha = 0f
		}
		submit.animate().alpha(alpha).start()
	}
}
