/*
 * The delayed step of BaseLeaderBoardFragment. It links the tabs to the pager and gives the pager
 * an all-time page and then a weekly page, built as child fragments. It then opens the all-time
 * page without animation and makes both views visible.
 */
package game.trivia.android.ui.home.dialogs

import android.support.design.widget.TabLayout
import android.support.v4.view.ViewPager
import android.view.View
import com.oblaza.trivia.R

internal class TabSetupTask(
  private val fragment: BaseLeaderBoardFragment,
  private val tabLayout: TabLayout,
  private val viewPager: ViewPager
) : Runnable {

  override fun run() {
    // A fragment removed during the delay skips setup, since getString and childFragmentManager
    // need it attached.
    if (!fragment.isAdded) return
    tabLayout.setupWithViewPager(viewPager)
    val fragmentManager = fragment.childFragmentManager
    val pagerItems = arrayOf(
        LeaderBoardPagerItem(weekly = false, title = fragment.getString(R.string.all_time)),
        LeaderBoardPagerItem(weekly = true, title = fragment.getString(R.string.weekly))
    )
    viewPager.adapter = LeaderBoardPagerAdapter(fragmentManager, pagerItems.asList())
    viewPager.setCurrentItem(0, false)
    tabLayout.visibility = View.VISIBLE
    viewPager.visibility = View.VISIBLE
  }
}
