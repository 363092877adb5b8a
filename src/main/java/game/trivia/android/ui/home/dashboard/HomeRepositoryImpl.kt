package game.trivia.android.ui.home.dashboard

import game.trivia.android.network.api.ConfigApi
import game.trivia.android.network.api.CoreApi
import game.trivia.android.network.api.models.core.AvailableGames
import game.trivia.android.network.api.models.core.GameDetail
import game.trivia.android.network.api.models.core.MiniGameResponse
import game.trivia.android.network.api.models.core.Prize
import game.trivia.android.network.api.models.core.Profile

class HomeRepositoryImpl(internal val api: CoreApi, private val configurationApi: ConfigApi) :
    HomeDataSource {

    /**
     * Set only through setGamesCached. While false, availableGames first requests the
     * configuration and only then the games list.
     */
    private var gamesCached = false

    override fun availableMiniGame(): e.a.t<MiniGameResponse> = api.availableMiniGame

    // Until the configuration has been fetched once, load it first and then the games
    override fun availableGames(): e.a.t<AvailableGames> = if (gamesCached) api.availableGames else configurationApi.configuration.f(RetryAfterTwoSeconds).c(ConfigFetchedConsumer(this)).c().a(LoadStatsMapper(this))


    override fun joinGame(gameId: Long): e.a.t<GameDetail> = api.joinGame(gameId)

    /**
     * The flag is read each time availableGames is called, so a change affects later calls only,
     * not a request already returned.
     */
    fun setGamesCached(gamesCached: Boolean) {
        this.gamesCached = gamesCached
    }

    override fun profile(): e.a.t<Profile> = api.profile


    override fun claimReward(rewardId: Long): e.a.t<List<Prize>> = api.claimReward(rewardId)

}
