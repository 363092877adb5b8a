package game.trivia.android.ui.home.dialogs

import e.a.t
import game.trivia.android.network.api.models.core.LeaderBoard

internal interface LeaderboardSource {

    /**
     * The Boolean is passed straight to the API.
     */
    fun fetchLeaderboard(period: Boolean): t<LeaderBoard>
}
