/*
 * Action that asks the view model to load the battle profile when run.
 */
package game.trivia.android.ui.battle.battlehomefragment

import io.reactivex.functions.Action

internal class ReloadAction(private val viewModel: BattleHomeViewModel) : Action {

    override fun run() {
        viewModel.loadBattleProfile()
    }
}
