/*
 * Turns one BattleWinnerItem into display strings for a leaderboard row: the username as is, index
 * formatted by AppUtils.formatInt as rank, and the item's rank formatted by formatLong as score.
 */
package game.trivia.android.ui.battle.battleleaderboardfragment.adapter

import android.databinding.ObservableField
import game.trivia.android.network.api.data.battle.BattleWinnerItem
import game.trivia.android.utils.AppUtils

class BattleLeaderBoardItemViewModel(item: BattleWinnerItem) {

    // data
    val username = ObservableField<String>(item.username)
    val rank = ObservableField<String>(AppUtils.formatInt(item.index))
    val score = ObservableField<String>(AppUtils.formatLong(item.rank))
}
