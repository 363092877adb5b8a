/*
 * Supplies the leader board pager's pages: each position builds a new WeeklyLeaderBoardFragment
 * from its item's weekly flag, and the item's title labels the tab.
 */
package game.trivia.android.ui.home.dialogs

import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter

class LeaderBoardPagerAdapter(
  private val fragmentManager: FragmentManager?,
  private val pagerItems: List<LeaderBoardPagerItem>
) : FragmentPagerAdapter(fragmentManager) {

  override fun getCount() = pagerItems.size
  override fun getItem(position: Int) = WeeklyLeaderBoardFragment.newInstance(pagerItems[position].weekly)
  override fun getPageTitle(position: Int) = pagerItems[position].title
}
