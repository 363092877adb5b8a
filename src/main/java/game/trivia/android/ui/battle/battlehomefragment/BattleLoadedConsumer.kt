/*
 * On a successful join, clears the pending-request flag, asks the navigator to leave the battle,
 * then opens detail for the returned battle id.
 */
package game.trivia.android.ui.battle.battlehomefragment

import io.reactivex.functions.Consumer
import game.trivia.android.network.api.data.battle.JoinBattleResponse

internal class BattleLoadedConsumer(private val viewModel: BattleHomeViewModel) : Consumer<JoinBattleResponse>{

    override fun accept(joinBattleResponse: JoinBattleResponse) {
        viewModel.isRequestPending = false
        viewModel.navigator.get()?.leaveBattle()
        // Each navigator call is skipped when get() returns null.
        viewModel.navigator.get()?.openBattleDetail(joinBattleResponse.battleId)
    }
}
