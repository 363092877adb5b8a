package game.trivia.android.ui.battle.battlehomefragment

import e.a.c.e_2
import game.trivia.android.network.api.data.battle.BattleProfile
import i.a.a.a.d_2

internal class StatusLogConsumer(private val viewModel: BattleHomeViewModel) : e_2<BattleProfile>{

    override fun accept(battleProfile: BattleProfile) {
        viewModel.handleBattleProfile(battleProfile)
        // This is logged after handleBattleProfile has returned. A list that is not set prints as
        // "null" instead of a size.
        d_2.a().g("\n self turn = ${viewModel.selfTurnsLive.b()?.size} " +
                "\n opponent turn = ${viewModel.opponentTurnsLive.b()?.size} " +
                "\n history = ${viewModel.historyTurnsLive.b()?.size} ")
    }

}
