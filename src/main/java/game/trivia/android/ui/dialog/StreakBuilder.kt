package game.trivia.android.ui.dialog

import a.b.h.a.a.h_2
import a.b.i.c.a.a_2
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.oblaza.trivia.R
import e.a.a.b.b_2
import game.trivia.android.config.TriviaConfig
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

	/**
	 * size depends on streakLayout.width, so this must run after the layout has a measured width.
	 */
	override fun run() {

		if (fragment.ma()) {

			// current stays null when O() is null, and StreakIconAnimator unwraps it with !!.
			val current = fragment.O()?.getInt("extra_current")
			val count = fragment.O()?.getInt("extra_max") ?: 4
			// Example at density 1: width 1000, count 4 gives (1000 - 3*7 - 4) / 4 = 243 px per
			// cell, using integer division.
			val size = (streakLayout.width - (count - 1) * AppUtils.dpToPx(7, fragment.da()) - AppUtils.dpToPx(4, fragment.da())) / count
			val views = ArrayList<TextView>()
			// Clearing first means a rerun replaces the cells instead of appending a second row.
			streakLayout.removeAllViews()
			for (i in 0 until count) {
				val tv = TextView(fragment.J())
				val font = h_2.a(tv.context, R.font.iran_sans_light)
				tv.layoutParams = ViewGroup.LayoutParams(size, size)
				tv.background = a_2.b(tv.context, R.drawable.background_streak_empty)
				tv.setTextColor(a.b.h.a.a_2.a(tv.context, R.color.black))
				tv.text = String.format(TriviaConfig.APP_LOCALE, "%d", i + 1)
				tv.gravity = Gravity.CENTER
				tv.typeface = font
				streakLayout.addView(tv)
				views.add(tv)
			}

			// StreakIconAnimator gets current as its limit, not count. So every cell is laid out,
			// but only reached cells are replaced.
			fragment.disposables.b(e.a.n.a(500L, 200L, TimeUnit.MILLISECONDS).a(count.toLong())
				.b(e.a.h.b_2.b())
				.a(b_2.a())
				.b(StreakIconAnimator(this, current, size, views)))
		}
	}
}
