/*
 * Mirrors opponentTurnsLive emissions into the view model's opponentTurns list, replacing its
 * contents on each update; a null value clears the list and adds nothing.
 */
package game.trivia.android.ui.battle.battlehomefragment

import android.arch.lifecycle.Observer
import game.trivia.android.network.api.data.battle.BattleProfileItem

class OpponentTurnsObserver(private val fragment: BattleHomeFragment) : Observer<List<BattleProfileItem>> {
    override fun onChanged(t: List<BattleProfileItem>?) {
        if (t != null) {
            fragment.createViewModel().opponentTurns.clear()
            fragment.createViewModel().opponentTurns.addAll(t)
        } else {
            fragment.createViewModel().opponentTurns.clear()
        }
    }
}
