/*
 * Like the update consumer, passes each profile to the view model, then logs the sizes of its
 * self, opponent and history turn lists.
 */
package game.trivia.android.ui.battle.battlehomefragment

import io.reactivex.functions.Consumer
import game.trivia.android.network.api.data.battle.BattleProfile
import i.a.a.a.d_2

internal class StatusLogConsumer(private val viewModel: BattleHomeViewModel) : Consumer<BattleProfile>{

    override fun accept(battleProfile: BattleProfile) {
        viewModel.handleBattleProfile(battleProfile)
        // Sizes are read after handleBattleProfile returns; a live value that is null appears as
        // null in the message.
        d_2.a().g("\n self turn = ${viewModel.selfTurnsLive.value?.size} " +
                "\n opponent turn = ${viewModel.opponentTurnsLive.value?.size} " +
                "\n history = ${viewModel.historyTurnsLive.value?.size} ")
    }

}
