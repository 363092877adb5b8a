/*
 * Builds a row of numbered streak cells that fills streakLayout, then starts a timer whose ticks
 * StreakIconAnimator turns into check icons. run reads the reached and maximum counts from the
 * fragment arguments, recreates the cells and passes them with their size to the animator, which
 * finds each cell by the tick index.
 */
package game.trivia.android.ui.dialog

import android.support.v4.content.res.ResourcesCompat
import android.support.v7.content.res.AppCompatResources
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.oblaza.trivia.R
import io.reactivex.android.schedulers.AndroidSchedulers
import game.trivia.android.constants.TriviaConfig
import game.trivia.android.utils.AppUtils
import java.util.ArrayList
import java.util.concurrent.TimeUnit

/**
 * This builds and animates the streak in an [InfoBottomSheetDialog]
 *
 * [StreakBuilder]
 * [StreakIconAnimator]
 * [InfoBottomSheetDialog]
 */
internal class StreakBuilder(val fragment: InfoBottomSheetDialog, val streakLayout: LinearLayout) : Runnable {

	override fun run() {

		// run may execute after the fragment is detached; then nothing is built or scheduled.
		if (fragment.isAdded) {

			// current stays null when arguments is null, and StreakIconAnimator unwraps it with !!.
			val current = fragment.arguments?.getInt("extra_current")
			val count = fragment.arguments?.getInt("extra_max") ?: 4
			// Cells are square and share the width left after a 7dp gap between cells and 4dp
			// more; e.g. with 1px per dp, a 300px layout and count 4 give (300-21-4)/4 = 68px.
			val size = (streakLayout.width - (count - 1) * AppUtils.dpToPx(7, fragment.resources) - AppUtils.dpToPx(4, fragment.resources)) / count
			val views = ArrayList<TextView>()
			streakLayout.removeAllViews()
			for (i in 0 until count) {
				val tv = TextView(fragment.activity)
				val font = ResourcesCompat.getFont(tv.context, R.font.iran_sans_light)
				tv.layoutParams = ViewGroup.LayoutParams(size, size)
				tv.background = AppCompatResources.getDrawable(tv.context, R.drawable.background_streak_empty)
				tv.setTextColor(android.support.v4.content.ContextCompat.getColor(tv.context, R.color.black))
				tv.text = String.format(TriviaConfig.APP_LOCALE, "%d", i + 1)
				tv.gravity = Gravity.CENTER
				tv.typeface = font
				streakLayout.addView(tv)
				views.add(tv)
			}

			// Ticks 0 to count-1 arrive after 500ms and then every 200ms, on the main thread.
			fragment.disposables.add(io.reactivex.Observable.interval(500L, 200L, TimeUnit.MILLISECONDS).take(count.toLong())
				.subscribeOn(io.reactivex.schedulers.Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(StreakIconAnimator(this, current, size, views)))
		}
	}
}
