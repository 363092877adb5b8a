/*
 * Reloads the battle profile on each swipe-to-refresh; hideRefreshing, called from
 * handleBattleProfile, stops the spinner.
 */
package game.trivia.android.ui.battle.battlehomefragment

import android.support.v4.widget.SwipeRefreshLayout

class RefreshListener(private val fragment: BattleHomeFragment) :
    SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.createViewModel().loadBattleProfile()
    }
}
