/*
 * Supplies leaderboard data by passing the period flag straight to CoreApi.getLeaderBoard and
 * returning its Single unchanged, with no caching or mapping.
 */
package game.trivia.android.ui.home.dialogs

import io.reactivex.Single
import game.trivia.android.network.api.CoreApi
import game.trivia.android.network.api.models.core.LeaderBoard

/**
 * LeaderBoard repository implementation.
 */
class LeaderboardRepository(private val coreApi: CoreApi) : LeaderboardSource {

    override fun fetchLeaderboard(period: Boolean): Single<LeaderBoard> {
        return coreApi.getLeaderBoard(period)
    }
}
