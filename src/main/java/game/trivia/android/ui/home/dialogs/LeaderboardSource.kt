/*
 * Abstraction over leaderboard loading that hands callers a Single of LeaderBoard.
 */
package game.trivia.android.ui.home.dialogs

import io.reactivex.Single
import game.trivia.android.network.api.models.core.LeaderBoard

interface LeaderboardSource {

    fun fetchLeaderboard(period: Boolean): Single<LeaderBoard>
}
