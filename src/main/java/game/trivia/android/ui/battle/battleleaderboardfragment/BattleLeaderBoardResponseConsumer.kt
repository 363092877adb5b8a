/*
 * Handles a successful leaderboard response. It writes the caller's own item index, formatted, to
 * rank and its rank field to score, then posts the winner items to winnersData.
 */
package game.trivia.android.ui.battle.battleleaderboardfragment

import game.trivia.android.network.api.data.battle.BattleLeaderBoardResponse
import game.trivia.android.utils.AppUtils
import io.reactivex.functions.Consumer

class BattleLeaderBoardResponseConsumer(private val viewModel: BattleLeaderBoardViewModel) : Consumer<BattleLeaderBoardResponse> {
    override fun accept(it: BattleLeaderBoardResponse) {

        val selfItem = it.selfItem
        viewModel.rank.set(AppUtils.formatInt(selfItem.index))
        viewModel.score.set(AppUtils.formatLong(selfItem.rank))

        viewModel.winnersData.postValue(it.winnerItems)
    }
}
