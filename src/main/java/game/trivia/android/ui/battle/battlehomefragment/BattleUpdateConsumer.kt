package game.trivia.android.ui.battle.battlehomefragment

import e.a.c.e_2
import game.trivia.android.network.api.data.battle.BattleProfile

internal class BattleUpdateConsumer(private val viewModel: BattleHomeViewModel) : e_2<BattleProfile>{

    /**
     * This only forwards to the view model and, unlike StatusLogConsumer, logs nothing.
     */
    override fun accept(battleProfile: BattleProfile) {
        viewModel.handleBattleProfile(battleProfile)
    }

}
