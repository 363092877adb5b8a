package game.trivia.android.ui.battle.battlehomefragment

import e.a.c.e_2
import game.trivia.android.network.api.data.battle.JoinBattleResponse

internal class BattleLoadedConsumer(private val viewModel: BattleHomeViewModel) : e_2<JoinBattleResponse>{

    override fun accept(joinBattleResponse: JoinBattleResponse) {
        // The pending flag is cleared even when navigator.get() is null. leaveBattle always runs
        // before opening the joined battle's detail.
        viewModel.setRequestPending(false)
        viewModel.navigator.get()?.leaveBattle()
        viewModel.navigator.get()?.openBattleDetail(joinBattleResponse.battleId)
    }
}
