/*
 * Handles each timer tick from StreakBuilder: when the tick index is below the reached count, it
 * swaps the cell at that index for a padded check icon, plays a sound and runs a scale animation
 * with overshoot.
 */
package game.trivia.android.ui.dialog

import android.support.v7.content.res.AppCompatResources
import android.animation.AnimatorInflater
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.ImageButton
import android.widget.ImageView
import com.oblaza.trivia.R
import io.reactivex.functions.Consumer
import game.trivia.android.audio.SoundPlayer
import game.trivia.android.utils.AppUtils

/**
 * Replaces each reached streak cell with a check icon and animates it in
 *
 * [StreakIconAnimator]
 * [InfoBottomSheetDialog]
 * [StreakBuilder]
 */
internal class StreakIconAnimator(private val owner: StreakBuilder, private val count: Int?, private val size: Int, private val views: List<View>) :
	Consumer<Long> {

	override fun accept(it: Long?) {
		// count holds the reached value, not the cell total; e.g. reached 2 of 4 replaces cells 0
		// and 1 and ignores ticks 2 and 3.
		if (it!! < count!!) {

			val ib = ImageButton(owner.fragment.activity)
			ib.layoutParams = ViewGroup.LayoutParams(size, size)
			ib.background = AppCompatResources.getDrawable(ib.context, R.drawable.background_white_oval)
			ib.setImageDrawable(AppCompatResources.getDrawable(ib.context, R.drawable.svg_ic_black_check))
			ib.setPadding(
				AppUtils.dpToPx(4, ib.resources), AppUtils.dpToPx(4, ib.resources), AppUtils.dpToPx(4, ib.resources),
				AppUtils.dpToPx(4, ib.resources)
			)
			if (Build.VERSION.SDK_INT >= 21) {
				ib.elevation = AppUtils.dpToPx(4, ib.resources).toFloat()
			}
			ib.scaleType = ImageView.ScaleType.FIT_CENTER

			// Removing and re-adding at the same index keeps the child count and order, so later
			// indices into views still match their positions.
			owner.streakLayout.removeView(views[it.toInt()])
			owner.streakLayout.addView(ib, it.toInt())
			SoundPlayer.getInstance().playStreakComplete()

			val scale = AnimatorInflater.loadAnimator(owner.fragment.activity, R.animator.streak_in_animator)
			scale.interpolator = OvershootInterpolator()
			scale.setTarget(ib)
			scale.start()
		}
	}
}
