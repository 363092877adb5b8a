/*
 * Mirrors historyTurnsLive emissions into the view model's historyTurns list by clearing and then
 * adding, so each update replaces the previous items and a null value leaves the list empty.
 */
package game.trivia.android.ui.battle.battlehomefragment

import android.arch.lifecycle.Observer
import game.trivia.android.network.api.data.battle.BattleProfileItem

class HistoryTurnsObserver(private val fragment: BattleHomeFragment) :
    Observer<List<BattleProfileItem>> {
    override fun onChanged(t: List<BattleProfileItem>?) {
        if (t != null) {
            fragment.createViewModel().historyTurns.clear()
            fragment.createViewModel().historyTurns.addAll(t)
        } else {
            fragment.createViewModel().historyTurns.clear()
        }
    }
}
