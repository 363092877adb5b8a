/*
 * Shows a card at the bottom of the screen, filled from the fragment arguments that Builder.build
 * writes. onCreateView does all the wiring: it may schedule an auto-dismiss timer, drives
 * DescriptionTypewriter with an interval stream, posts a StreakBuilder onto the container, and
 * sets the card's bottom margin from the requested y position. Both Rx subscriptions go into one
 * CompositeDisposable that onDestroyView clears, so neither outlives the view. A sound plays when
 * the view is created and another when the fragment stops.
 */
package game.trivia.android.ui.dialog

import android.os.Bundle
import android.support.v7.widget.CardView
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.oblaza.trivia.R
import game.trivia.android.i.base.BaseDialogFragment
import game.trivia.android.audio.SoundPlayer
import game.trivia.android.utils.AppUtils
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Bottom sheet dialog that shows a title and a description, built through [Builder].
 */
class InfoBottomSheetDialog : BaseDialogFragment() {
	
	
	companion object
	
	/**
	 * Owns the auto-dismiss timer and the typewriter subscription. Both are added in onCreateView
	 * and cleared together in onDestroyView.
	 */
	internal val disposables: CompositeDisposable = CompositeDisposable()
	
	override fun onStart() {
		super.onStart()
		
		// The window exists by onStart. Setting its width here makes the sheet span the screen
		// while its height follows the content. The !! throws if the dialog has no window.
		dialog?.let {
			it.window!!.setLayout(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT
			)
		}
	}
	
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// The style must be set in onCreate, before the framework creates the Dialog, or it does
		// not apply to it.
		setStyle(STYLE_NO_FRAME, R.style.BottomSheetDialogStyle)
		
	}
	
	override fun onStop() {
		super.onStop()
		SoundPlayer.getInstance().playPageTransition()
	}
	
	override fun onDestroyView() {
		// clear() disposes pending emissions before the view is torn down, so the timer and the
		// typewriter never touch destroyed views. Unlike dispose(), it leaves the composite usable
		// if the view is created again.
		disposables.clear()
		super.onDestroyView()
	}
	
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		super.onCreateView(inflater, container, savedInstanceState)
		// Bottom gravity together with the full-width layout from onStart gives the sheet look.
		dialog.window?.setGravity(Gravity.BOTTOM)
		SoundPlayer.getInstance().playBottomDialogEnter()
		
		val root = inflater.inflate(R.layout.dialog_bottom_sheet_streak_info, container, false)
		
		val titleTextView = root.findViewById<TextView>(R.id.dialog_text_streak_title)
		val descriptionTextView = root.findViewById<TextView>(R.id.dialog_text_streak_description)
		val cardView = root.findViewById<CardView>(R.id.dialog_card_container)
		val container = root.findViewById<LinearLayout>(R.id.linear_streak)
		
		// Arguments come only from Builder.build, so a dialog created directly fails here.
		val args = arguments ?: throw IllegalArgumentException("No Arguments!")
		
		val isCancelable = args.getBoolean("extra_cancelable", true)
		val duration = args.getLong("extra_duration")
		
		// The Builder default of 0 means no auto-dismiss. For example, setDuration(3000) fires
		// DismissRunnable on the main thread 3 s after the view is created.
		if (duration > 0) {
			val scheduledDismiss = Completable
					.timer(duration, TimeUnit.MILLISECONDS, Schedulers.io())
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(DismissRunnable(this), ErrorStackTraceLogger)
			
			disposables.add(scheduledDismiss)
		}
		
		// postDelayed runs the StreakBuilder on the UI thread 50 ms later instead of inside
		// onCreateView.
		container.postDelayed(StreakBuilder(this, container), 50)
		
		// A text never set in Builder arrives as null; a missing description reads as empty, as its
		// length is read below.
		val title = args.getString("extra_title", null)
		// The description's length sets the typewriter's tick count: interval(500, 50) with
		// take(length + 1) emits ticks 0 through length. A 10-character text therefore gets 11
		// ticks, the last at 500 + 10 × 50 = 1000 ms.
		val description = args.getString("extra_desc", "")
		
		titleTextView.text = title
		
		// Run typewriter effect on description text.
		disposables.add(io.reactivex.Observable.interval(500, 50, TimeUnit.MILLISECONDS)
				.take(description.length + 1L)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(DescriptionTypewriter(descriptionTextView,
						description)))
		
		// This cast assumes the card sits in a parent whose layout params carry margins; otherwise
		// it throws ClassCastException.
		val lp = cardView.layoutParams as ViewGroup.MarginLayoutParams
		val marginStart = AppUtils.dpToPx(20, resources)
		val marginEnd = AppUtils.dpToPx(20, resources)
		// The y position, 20 by Builder default, becomes the card's bottom margin after going
		// through dpToPx like the 20-unit side margins. A larger value lifts the card higher above
		// the screen edge.
		val yPosition = args.getInt("extra_y_position")
		
		lp.setMargins(marginStart,
				0,
				marginEnd,
				AppUtils
						.dpToPx(yPosition, resources))
		
		// The margins were changed in place on the existing params, so a new layout pass is
		// requested for them to take effect.
		cardView.requestLayout()
		
		// Touching outside closes the sheet only when the cancelable flag in the arguments is
		// true.
		dialog.setCanceledOnTouchOutside(isCancelable)
		return root
	}
	
	override fun getDialogName(): String {
		return "DF.SBS"
	}
	
	/**
	 * Collects the display options and writes them into a Bundle under the keys that onCreateView
	 * reads. Each setter returns this so calls can be chained.
	 */
	class Builder {
		
		private var title: String? = null
		
		private var description: String? = null
		
		private var current = 0
		
		private var max = 4
		
		private var isCancelable = true
		
		private var yPosition = 20
		
		/**
		 * In milliseconds; 0 leaves the sheet open until it is closed some other way.
		 */
		private var duration: Long = 0
		
		fun setDescription(description: String): Builder {
			this.description = description
			return this
		}
		
		fun setTitle(title: String): Builder {
			this.title = title
			return this
		}
		
		fun setProgress(current: Int, max: Int): Builder {
			this.current = current
			this.max = max
			return this
		}
		
		fun setYPosition(yPosition: Int): Builder {
			this.yPosition = yPosition
			return this
		}
		
		fun setDuration(duration: Long): Builder {
			this.duration = duration
			return this
		}
		
		/**
		 * Values go into fragment arguments rather than fields, so the framework restores them
		 * along with the fragment.
		 */
		fun build(): InfoBottomSheetDialog {
			val dialog = InfoBottomSheetDialog()
			
			val bundle = Bundle()
			
			bundle.putString("extra_title", title)
			bundle.putString("extra_desc", description)
			bundle.putInt("extra_current", current)
			bundle.putInt("extra_max", max)
			bundle.putBoolean("extra_cancelable", isCancelable)
			bundle.putInt("extra_y_position", yPosition)
			bundle.putLong("extra_duration", duration)
			
			dialog.arguments = bundle
			
			return dialog
		}
		
	}
	
}
