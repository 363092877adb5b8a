/*
 * Rx consumer that sends battle update responses to the view model's handleBattle, like the
 * initial fetch.
 */
package game.trivia.android.ui.battle.battledetailfragment

import game.trivia.android.network.api.data.battle.BattleDetailResponse
import io.reactivex.functions.Consumer

internal class BattleUpdateConsumer(private val viewModel: BattleDetailViewModel) : Consumer<BattleDetailResponse> {
    override fun accept(response: BattleDetailResponse) = viewModel.handleBattle(response)
}
