package game.trivia.android.ui.home.dashboard

import game.trivia.android.constants.SessionPreferences
import game.trivia.android.constants.ShowCasePreferences
import game.trivia.android.network.api.models.core.GameInfo
import game.trivia.android.network.api.models.core.Profile
import game.trivia.android.ui.home.model.HomeItem
import game.trivia.android.ui.words.GameConfig
import java.util.concurrent.CountDownLatch

class HomePresenterImpl(
    private val homeRepository: HomeDataSource,
    internal val userSession: SessionPreferences,
    private val showCasePref: ShowCasePreferences
) :
    GameTimerPresenter {

    companion object {

    }

    /**
     * pause disposes every one of these slots. Most loaders also dispose their own slot before
     * reassigning it.
     */
    private var refreshSubscription: e.a.b.b_2? = null
    private var rewardClaimSubscription: e.a.b.b_2? = null
    private var claimSubscription: e.a.b.b_2? = null
    private var miniGameSubscription: e.a.b.b_2? = null
    private var gamesSubscription: e.a.b.b_2? = null
    private var joinSubscription: e.a.b.b_2? = null
    private var profileSubscription: e.a.b.b_2? = null
    private var configSubscription: e.a.b.b_2? = null
    internal var wordsGame: GameConfig? = null
    internal val items = mutableListOf<HomeItem>()

    internal var view: HomeView? = null
    internal var loaded = false
    internal var joining = false

    internal val loadLatch = CountDownLatch(2)

    override fun attachView(view: HomeView) {
        this.view = view
    }

    override fun start() {

    }


    /**
     * Shows the stored profile at once so the view is filled while the server copy loads.
     */
    override fun stopTimer() {
        view?.showProfile(userSession.getProfile())
        profileSubscription?.j()
        profileSubscription = homeRepository.profile()
            .f(RetryWhenAfterEightSeconds)
            .a(e.a.a.b.b_2.a())
            .a(ProfileLoadedConsumer(this), GeneralErrorConsumer(this))
    }

    override fun pause() {
        profileSubscription?.j()
        configSubscription?.j()
        joinSubscription?.j()
        gamesSubscription?.j()
        miniGameSubscription?.j()
        claimSubscription?.j()
        rewardClaimSubscription?.j()
        refreshSubscription?.j()
    }

    /**
     * Disposing the previous mini-game chain first keeps a single repeating chain alive.
     */
    private fun loadMiniGame() {
        miniGameSubscription?.j()
        miniGameSubscription = homeRepository.availableMiniGame()
            .f(RetryWhenRetryUnlessUnauthorized)
            .e(RepeatAfterMinute)
            .c(ExtractInstancesMapper)
            .b(LogInstancesConsumer)
            .a(e.a.a.b.b_2.a())
            .b(DistributeInstancesConsumer(this))
            .a(e.a.h.b_2.a())
            .a(NoOpInstancesConsumer, HomeErrorConsumer(this))
    }

    /**
     * Starts all reloads before clearing joining, so showBattle accepts clicks again only after
     * this point.
     */
    override fun finishGame() {
        stopTimer()
        loadGames()
        loadMiniGame()
        joining = false
    }

    /**
     * The view is cleared before pausing. Consumers reach the view only through the nullable
     * reference, so late results are dropped.
     */
    override fun release() {
        view = null
        pause()
        wordsGame = null
    }

    internal fun showProfile(profile: Profile) {
        refreshSubscription?.j()
        // Both repository requests and the profile feed HomeSectionsBuilder. Errors go only to
        // ErrorLogger, with no message shown.
        refreshSubscription = e.a.t.a(homeRepository.availableMiniGame(), homeRepository.availableGames(), HomeSectionsBuilder(this, profile))
            .b(e.a.h.b_2.b())
            .a(e.a.a.b.b_2.a())
            .a(HomeSectionsConsumer(this), ErrorLogger)
    }


    private fun loadGames() {
        gamesSubscription?.j()
        gamesSubscription = homeRepository.availableGames()
            .f(RetryDelayFlowFunctionAlt)
            .e(TimeoutFlowFunction)
            .c(GameListExtractor)
            .b(GameListLogger)
            .a(e.a.a.b.b_2.a())
            .b(GameListUpdater(this))
            .a(e.a.h.b_2.a())
            .a(FirstGameOpener(this), HomeLoadErrorHandler(this))
    }


    /**
     * joining is set before the request so repeated clicks are ignored. This method never clears
     * it; finishGame does.
     */
    override fun showBattle(gameInfo: GameInfo) {
        if (joining)
            return
        joining = true
        joinSubscription?.j()
        joinSubscription = homeRepository.joinGame(gameInfo.getGameId())
            .c(GameDetailLogger)
            .f(RetryDelayFlowFunction)
            .a(e.a.a.b.b_2.a())
            .a(GameDetailHandler(this, gameInfo), HomeErrorHandler(this))
    }

    /**
     * Claims the reward for id, saves the returned prizes as balance, and then removes that battle
     * from the view.
     */
    override fun updateTimer(id: Long, duration: Int) {
        rewardClaimSubscription = homeRepository.claimReward(id)
            .a(e.a.a.b.b_2.a())
            .b(e.a.h.b_2.b())
            .a(ShowGameTimerConsumer(this, id), HomeFallbackErrorHandler(this))
    }

    /**
     * Shows the empty state on success, hides refreshing when subscribed, then saves balance and
     * reloads the profile.
     */
    override fun removeBattle(id: Long) {
        rewardClaimSubscription = homeRepository.claimReward(id)
            .a(e.a.a.b.b_2.a())
            .b(e.a.h.b_2.b())
            .c(RewardsLoadedConsumer(this))
            .b(ShowLoadingConsumer(this))
            .a(GameListLoadedConsumer(this), HomeErrorHandler2(this))
    }

    /**
     * Returns an empty string when no session id is stored.
     */
    override fun getTitle(): String {
        return userSession.getSessionId() ?: ""
    }


}
