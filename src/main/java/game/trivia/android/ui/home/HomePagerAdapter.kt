/*
 * Supplies the three home pages in fixed order (extra lives, home, leaderboard) and throws for any
 * other index. The indices must match HomeActivity's tab icons and HomeTabSelectedListener's
 * position mapping.
 */
package game.trivia.android.ui.home

import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import game.trivia.android.ui.home.dashboard.HomeFragment
import game.trivia.android.ui.home.dialogs.LeaderBoardFragment
import game.trivia.android.ui.home.purchase.ExtraLifeFragment

class HomePagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

    /**
     * No titles; the tabs carry icons set in HomeActivity.
     */
    override fun getPageTitle(index: Int): CharSequence? {
        return null
    }

    override fun getItem(index: Int) = when (index) {
        0 -> ExtraLifeFragment.create()
        1 -> HomeFragment.newInstance()
        2 -> LeaderBoardFragment.newInstance()
        else -> throw  IllegalArgumentException("Invalid Index $index")
    }

    override fun getCount(): Int = 3


}
