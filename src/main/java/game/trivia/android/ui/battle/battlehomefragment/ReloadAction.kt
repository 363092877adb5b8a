package game.trivia.android.ui.battle.battlehomefragment

import e.a.c.a_2

internal class ReloadAction(private val viewModel: BattleHomeViewModel) : a_2 {

    /**
     * Every run reloads the whole battle profile, with no state passed in.
     */
    override fun run() {
        viewModel.loadBattleProfile()
    }
}
