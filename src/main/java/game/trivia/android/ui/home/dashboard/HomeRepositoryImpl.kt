/*
 * Home data source that forwards profile, mini game, join and reward-claim requests straight to
 * CoreApi. Only the game list follows a two-path rule chosen by gamesCached. The flag is read when
 * availableGames is called, not when its Single is subscribed. On the configuration path, cache()
 * means resubscribing, as the presenter's retry and repeat do, replays the stored configuration
 * instead of fetching it again. LoadStatsMapper still runs on every subscription.
 */
package game.trivia.android.ui.home.dashboard

import game.trivia.android.network.api.ConfigApi
import game.trivia.android.network.api.CoreApi
import game.trivia.android.network.api.models.core.AvailableGames
import game.trivia.android.network.api.models.core.GameDetail
import game.trivia.android.network.api.models.core.MiniGameResponse
import game.trivia.android.network.api.models.core.Prize
import game.trivia.android.network.api.models.core.Profile
import io.reactivex.Single

class HomeRepositoryImpl(internal val api: CoreApi, private val configurationApi: ConfigApi) :
    HomeDataSource {

    /**
     * When false, availableGames goes through the configuration fetch; when true, it calls
     * api.availableGames directly.
     */
    private var gamesCached = false

    override fun availableMiniGame(): Single<MiniGameResponse> = api.availableMiniGame

    // Until the configuration has been fetched once, load it first and then the games
    override fun availableGames(): Single<AvailableGames> = if (gamesCached) api.availableGames else configurationApi.configurationSettings.retryWhen(RetryAfterTwoSeconds).doOnSuccess(ConfigFetchedConsumer(this)).cache().flatMap(LoadStatsMapper(this))


    override fun joinGame(gameId: Long): Single<GameDetail> = api.joinGame(gameId)

    /**
     * The only writer of gamesCached, since the field is private and nothing else in this class
     * assigns it.
     */
    fun setGamesCached(gamesCached: Boolean) {
        this.gamesCached = gamesCached
    }

    override fun profile(): Single<Profile> = api.profile


    override fun claimReward(rewardId: Long): Single<List<Prize>> = api.claimReward(rewardId)

}
