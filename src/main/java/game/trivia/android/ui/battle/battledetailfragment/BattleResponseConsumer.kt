/*
 * Rx consumer that passes each fetched battle detail response to the view model's handleBattle.
 */
package game.trivia.android.ui.battle.battledetailfragment

import game.trivia.android.network.api.data.battle.BattleDetailResponse
import io.reactivex.functions.Consumer

internal class BattleResponseConsumer(private val viewModel: BattleDetailViewModel) : Consumer<BattleDetailResponse> {
    override fun accept(response: BattleDetailResponse) = viewModel.handleBattle(response)
}
