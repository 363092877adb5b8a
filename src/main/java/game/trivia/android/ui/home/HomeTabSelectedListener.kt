/*
 * Keeps home tab icons in step with selection. The selected tab gets its highlighted icon, plays a
 * tab sound and logs a screen view, and the unselected tab reverts to its plain icon. Positions 0,
 * 1 and 2 mean extra lives, home and leaderboard, matching HomePagerAdapter; any other position
 * falls back to home icons.
 */
package game.trivia.android.ui.home

import android.support.design.widget.TabLayout
import com.oblaza.trivia.R
import game.trivia.android.analytics.AnalyticsEventBundles
import game.trivia.android.analytics.AnalyticsManager
import game.trivia.android.audio.SoundPlayer

class HomeTabSelectedListener(private  val activity: HomeActivity): TabLayout.OnTabSelectedListener {
    /**
     * Reselecting the current tab does nothing, not even a sound.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) { }


    override fun onTabUnselected(tab: TabLayout.Tab?) {
        tab?.let {
            tab.setIcon(
                    when (tab.position) {
                        0 -> R.drawable.svg_ic_tab_coin
                        1 -> R.drawable.svg_ic_tab_home
                        2 -> R.drawable.svg_ic_tab_leader_board
                        else -> R.drawable.svg_ic_tab_home}
            )
        }    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // Played before the null check, so even a null tab makes a sound.
        SoundPlayer.getInstance().playTabSelectSound()
        tab?.let {
            tab.setIcon(
                    when (tab.position) {
                        0 -> {
                            // Only the extra lives screen view carries data: the current coin
                            // balance as an Int.
                            AnalyticsManager.getInstance().trackScreen(activity, "extra_lives", AnalyticsEventBundles.coinBalanceMap(activity.getViewModel().coinBalance.value.toInt()).toMutableMap())
                            R.drawable.svg_ic_tab_coin_selected
                        }
                        1 -> {
                            AnalyticsManager.getInstance().trackScreen(activity, "home")
                            R.drawable.svg_ic_tab_home_selected
                        }
                        2 -> {
                            AnalyticsManager.getInstance().trackScreen(activity, "leaderboard")
                            R.drawable.svg_ic_tab_leader_board_selected
                        }
                        else -> R.drawable.svg_ic_tab_home_selected }
            )
        }

    }
}
