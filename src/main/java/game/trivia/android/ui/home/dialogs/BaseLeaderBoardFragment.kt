/*
 * Hides the period tabs and pager when the view is created and lets the subclass draw a
 * placeholder. Half a second later, TabSetupTask attaches an all-time page and a weekly page and
 * shows both.
 */
package game.trivia.android.ui.home.dialogs

import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.view.ViewPager
import android.view.View
import com.oblaza.trivia.R
import game.trivia.android.i.base.BaseFragment

abstract class BaseLeaderBoardFragment : BaseFragment() {

  override fun getContentLayoutId() = R.layout.fragment_leader_board
  override fun getScreenName() = "F.LB"
  override fun getScreenEventName() = "leaderboard"

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    val tabLayout = view.findViewById<TabLayout>(R.id.tab_periods)
    val viewPager = view.findViewById<ViewPager>(R.id.pager_leader_board)
    // Both stay invisible until TabSetupTask has finished, so an empty tab strip never shows.
    tabLayout.visibility = View.INVISIBLE
    viewPager.visibility = View.INVISIBLE
    showPlaceholder()
    // The tabs and pages are set up and shown after a short delay
    view.postDelayed(TabSetupTask(this, tabLayout, viewPager), 500)
  }

  abstract fun showPlaceholder()
}
