/*
 * Binding model for one battle game row; its title holds the item's icon, and taps go to the
 * listener.
 */
package game.trivia.android.ui.battle.battleselectgamefragment.adapter

import android.databinding.ObservableField
import game.trivia.android.network.api.data.battle.BattleGameItem

class BattleGameViewModel(private val battleGame: BattleGameItem,private val listener: BattleGamesAdapter.OnBattleGameClickListener?) {
    /**
     * Throws at construction when the item's icon is null.
     */
    private val title = ObservableField(battleGame.icon!!)


    fun onItemClicked() {
        listener?.onItemClicked(battleGame)
    }

    fun getTitle(): ObservableField<String> = title
}
