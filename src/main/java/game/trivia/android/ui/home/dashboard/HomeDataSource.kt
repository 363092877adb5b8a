package game.trivia.android.ui.home.dashboard

import e.a.t
import game.trivia.android.network.api.models.core.AvailableGames
import game.trivia.android.network.api.models.core.GameDetail
import game.trivia.android.network.api.models.core.MiniGameResponse
import game.trivia.android.network.api.models.core.Prize
import game.trivia.android.network.api.models.core.Profile

/**
 * Home screen data loads, one method per model, each returned wrapped in t.
 */
interface HomeDataSource {

    fun fetchProfile(): t<Profile>


    fun fetchMiniGames(): t<MiniGameResponse>

    fun fetchAvailableGames(): t<AvailableGames>

    fun fetchPrizes(userSection: Long): t<List<Prize>>

    fun fetchGameDetail(miniGame: Long): t<GameDetail>
}
