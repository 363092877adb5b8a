/*
 * Rx consumer that passes each emitted round number to updateRound.
 */
package game.trivia.android.ui.battle.battledetailfragment

import io.reactivex.functions.Consumer

internal class RoundNumberConsumer(private val viewModel: BattleDetailViewModel) : Consumer<Int> {
    override fun accept(round: Int) = viewModel.updateRound(round)
}
