/*
 * Attaches a rating listener only after the attention animation finishes. The animation's own
 * rating changes therefore never reach the listener, so they cannot enable the submit button.
 */
package game.trivia.android.ui.dialog

import android.animation.Animator
import android.support.v7.widget.AppCompatRatingBar
import android.view.View
import android.widget.RatingBar
import game.trivia.android.ResourceIds

/**
 * Attaches the given [RatingBar.OnRatingBarChangeListener] to the rating bar of [view]
 * once the animation ends.
 */
class RatingBarListenerAttacher(private val view: View, private val listener: RatingBar.OnRatingBarChangeListener) : Animator.AnimatorListener {
	
	override fun onAnimationRepeat(animation: Animator) {}
	override fun onAnimationCancel(animation: Animator) {}
	override fun onAnimationStart(animation: Animator) {}
	
	/**
	 * The rating bar is looked up again by id inside the dialog's root view rather than held as a
	 * reference.
	 */
	override fun onAnimationEnd(animation: Animator) {
		val ratingBar = view.findViewById<AppCompatRatingBar>(ResourceIds.rating)
		ratingBar.setOnRatingBarChangeListener(listener)
	}
	
}
