/*
 * After sendAnswer completes, asks the navigator to open the chosen item's url; nothing happens
 * when the navigator yields null.
 */
package game.trivia.android.ui.battle.battleselectgamefragment

import game.trivia.android.network.api.data.battle.BattleGameItem
import io.reactivex.functions.Action

internal class GameSelectedAction(private val viewModel: BattleSelectGameViewModel, private val gameItem: BattleGameItem): Action {
    override fun run() {
        val view = viewModel.navigator.get()
        view?.openGame(gameItem.url)
    }
}
