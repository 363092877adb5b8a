/*
 * Asks the user for a star rating and reports it through onRatingSubmitted. onCreateView logs an
 * analytics event, wires the close and submit buttons, and starts an animation that sweeps the
 * stars up and back. Only when that animation ends does RatingBarListenerAttacher hook up
 * RatingChangedListener, which shows the submit button once a rating is chosen.
 */
package game.trivia.android.ui.dialog

import android.animation.ObjectAnimator
import android.os.Bundle
import android.support.v7.widget.AppCompatRatingBar
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import game.trivia.android.ResourceIds
import game.trivia.android.analytics.AnalyticsManager
import game.trivia.android.i.base.BaseDialogFragment
import game.trivia.android.audio.SoundPlayer

class RatingDialog : BaseDialogFragment() {

	/**
	 * Called by SubmitRatingClickListener with the rating truncated to an Int, just before the
	 * dialog dismisses itself.
	 */
	var onRatingSubmitted: ((dialog: RatingDialog, rating: Int) -> Unit)? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setStyle(STYLE_NO_FRAME, com.oblaza.trivia.R.style.DialogTheme)
	}

	override fun onStop() {
		super.onStop()
		SoundPlayer.getInstance().playPageTransition()
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		// Logged each time the view is created, so a re-created view logs another show.
		AnalyticsManager.getInstance().logShowRating()

		val view = inflater.inflate(com.oblaza.trivia.R.layout.dialog_rating, container)
		SoundPlayer.getInstance().playDialogEnter()

		val dismissButton = view.findViewById<ImageView>(ResourceIds.dialog_button_dismiss)

		dismissButton.setOnClickListener(RatingDialogDismissListener(this))

		val submitRating = view.findViewById<Button>(ResourceIds.button_submit_rating)

		submitRating.setOnClickListener(SubmitRatingClickListener(this, view))

		val listener = RatingChangedListener(view)

		// Used to display an animation to user to pay attention to rating bar.
		val animator = ObjectAnimator.ofFloat(view.findViewById<AppCompatRatingBar>(ResourceIds.rating), "rating", 0f, 5f)
		// One reverse repeat plays 0 to 5 stars, then 5 back to 0: 1400 ms of animation after a
		// 500 ms delay, ending with the bar empty.
		animator.repeatCount = 1
		animator.repeatMode = ObjectAnimator.REVERSE
		animator.duration = 700
		animator.startDelay = 500
		// The change listener is attached only when this animator ends, not while it drives the
		// rating.
		animator.addListener(RatingBarListenerAttacher(view, listener))
		animator.start()

		return view
	}

	override fun getDialogName(): String {
		return "DF.R"
	}

	// The close button's handler: closes without a rating.
	fun closeDialog() {
		// Unlike submitting, closing never calls onRatingSubmitted.
		dismissDialog()
	}

}
