/*
 * Copies each non-null list from winnersData into the view model's observable winners, replacing
 * its contents; a null value leaves the list untouched.
 */
package game.trivia.android.ui.battle.battleleaderboardfragment

import android.arch.lifecycle.Observer
import game.trivia.android.network.api.data.battle.BattleWinnerItem

class BattleLeaderBoardObserver(private val fragment: BattleLeaderBoardFragment) : Observer<List<BattleWinnerItem>> {
    override fun onChanged(t: List<BattleWinnerItem>?) {
        t?.let {
            fragment.createViewModel().winners.clear()
            fragment.createViewModel().winners.addAll(t)
        }
    }
}
