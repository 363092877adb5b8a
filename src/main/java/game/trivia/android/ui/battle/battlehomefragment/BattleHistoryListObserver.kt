/*
 * Copies each list that selfTurnsLive emits into the view model's observable selfTurns list,
 * replacing the old contents; a null emission just empties the list.
 */
package game.trivia.android.ui.battle.battlehomefragment

import android.arch.lifecycle.Observer
import game.trivia.android.network.api.data.battle.BattleProfileItem

class BattleHistoryListObserver(private val fragment: BattleHomeFragment) :
    Observer<List<BattleProfileItem>> {
    override fun onChanged(t: List<BattleProfileItem>?) {
        if (t != null) {
            fragment.createViewModel().selfTurns.clear()
            fragment.createViewModel().selfTurns.addAll(t)
        } else {
            fragment.createViewModel().selfTurns.clear()
        }
    }
}
