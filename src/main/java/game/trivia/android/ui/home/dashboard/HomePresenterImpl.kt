/*
 * Presenter for the home dashboard. It keeps one RxJava disposable per request kind and holds the
 * attached HomeView. Its methods chain repository Singles into small consumer classes, which write
 * results to the view and the session. The consumers shown here reach the screen through the
 * nullable view field, so nothing is drawn until attachView runs. release cancels all work through
 * pause and detaches the view.
 */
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
     * One disposable per request kind; pause disposes all eight, and the loaders dispose their own
     * before starting again.
     */
    private var refreshSubscription: io.reactivex.disposables.Disposable? = null
    private var rewardClaimSubscription: io.reactivex.disposables.Disposable? = null
    private var claimSubscription: io.reactivex.disposables.Disposable? = null
    private var miniGameSubscription: io.reactivex.disposables.Disposable? = null
    private var gamesSubscription: io.reactivex.disposables.Disposable? = null
    private var joinSubscription: io.reactivex.disposables.Disposable? = null
    private var profileSubscription: io.reactivex.disposables.Disposable? = null
    private var configSubscription: io.reactivex.disposables.Disposable? = null
    internal var wordsGame: GameConfig? = null
    internal val items = mutableListOf<HomeItem>()

    internal var view: HomeView? = null
    internal var loaded = false
    /**
     * Guard for showBattle: it is set when a join starts, and in this class only finishGame sets
     * it back to false.
     */
    internal var joining = false

    internal val loadLatch = CountDownLatch(2)

    override fun attachView(view: HomeView) {
        this.view = view
    }

    override fun start() {

    }


    override fun stopTimer() {
        // Shows the cached session profile at once, then fetches a fresh one.
        // RetryWhenAfterEightSeconds decides when failures are retried, and results reach
        // ProfileLoadedConsumer on the main thread.
        view?.showProfile(userSession.profile)
        // Disposing first means a second call cancels the earlier profile request rather than
        // running two side by side.
        profileSubscription?.dispose()
        profileSubscription = homeRepository.profile()
            .retryWhen(RetryWhenAfterEightSeconds)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(ProfileLoadedConsumer(this), GeneralErrorConsumer(this))
    }

    /**
     * Cancels every outstanding request. Disposing a null field is skipped by the safe call, so
     * pause is valid before any request has started.
     */
    override fun pause() {
        profileSubscription?.dispose()
        configSubscription?.dispose()
        joinSubscription?.dispose()
        gamesSubscription?.dispose()
        miniGameSubscription?.dispose()
        claimSubscription?.dispose()
        rewardClaimSubscription?.dispose()
        refreshSubscription?.dispose()
    }

    private fun loadMiniGame() {
        miniGameSubscription?.dispose()
        // retryWhen resubscribes after errors as RetryWhenRetryUnlessUnauthorized decides.
        // repeatWhen resubscribes after each success as RepeatAfterMinute decides, turning the
        // one-shot Single into a repeating stream. DistributeInstancesConsumer runs on the main
        // thread, while mapping and logging run on the thread where the request emits.
        miniGameSubscription = homeRepository.availableMiniGame()
            .retryWhen(RetryWhenRetryUnlessUnauthorized)
            .repeatWhen(RepeatAfterMinute)
            .map(ExtractInstancesMapper)
            .doOnNext(LogInstancesConsumer)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .doOnNext(DistributeInstancesConsumer(this))
            .observeOn(io.reactivex.schedulers.Schedulers.computation())
            .subscribe(NoOpInstancesConsumer, HomeErrorConsumer(this))
    }

    /**
     * The order is a profile reload, then the games and mini game loaders restart, and only then
     * is joining cleared so showBattle accepts a new join.
     */
    override fun finishGame() {
        stopTimer()
        loadGames()
        loadMiniGame()
        joining = false
    }

    /**
     * The view is cleared before pause. Any consumer that checks presenter.view therefore does
     * nothing from this point, and attachView is needed before a screen is updated again.
     */
    override fun release() {
        view = null
        pause()
        wordsGame = null
    }

    internal fun showProfile(profile: Profile) {
        refreshSubscription?.dispose()
        // zip waits for both the mini game and the game list, then combines them with the profile
        // in HomeSectionsBuilder. If either request fails, the whole zip fails once into
        // ErrorLogger, with no retry.
        refreshSubscription = io.reactivex.Single.zip(homeRepository.availableMiniGame(), homeRepository.availableGames(), HomeSectionsBuilder(this, profile))
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(HomeSectionsConsumer(this), ErrorLogger)
    }


    private fun loadGames() {
        gamesSubscription?.dispose()
        // This works like loadMiniGame but with the game-list functions. GameListUpdater runs on
        // the main thread, and FirstGameOpener then receives each value on the computation
        // scheduler.
        gamesSubscription = homeRepository.availableGames()
            .retryWhen(RetryDelayFlowFunctionAlt)
            .repeatWhen(TimeoutFlowFunction)
            .map(GameListExtractor)
            .doOnNext(GameListLogger)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .doOnNext(GameListUpdater(this))
            .observeOn(io.reactivex.schedulers.Schedulers.computation())
            .subscribe(FirstGameOpener(this), HomeLoadErrorHandler(this))
    }


    /**
     * Calls that arrive while a join is running return at once, so repeated taps start only one
     * join.
     */
    override fun showBattle(gameInfo: GameInfo) {
        if (joining)
            return
        joining = true
        joinSubscription?.dispose()
        // GameDetailLogger sits before retryWhen, so it sees each successful response. Failed
        // attempts are resubscribed as RetryDelayFlowFunction decides.
        joinSubscription = homeRepository.joinGame(gameInfo.getGameId())
            .doOnSuccess(GameDetailLogger)
            .retryWhen(RetryDelayFlowFunction)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(GameDetailHandler(this, gameInfo), HomeErrorHandler(this))
    }

    override fun updateTimer(id: Long, duration: Int) {
        // subscribeOn applies to the whole chain wherever it is placed. The claim is therefore
        // requested on the io scheduler, while ShowGameTimerConsumer or HomeFallbackErrorHandler
        // runs on the main thread.
        claimSubscription = homeRepository.claimReward(id)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribe(ShowGameTimerConsumer(this, id), HomeFallbackErrorHandler(this))
    }

    override fun removeBattle(id: Long) {
        // doOnSubscribe calls hideRefreshing as the claim starts. On success,
        // RewardsLoadedConsumer shows the empty state before GameListLoadedConsumer saves the
        // balance and calls showRefreshing. On failure, HomeErrorHandler2 calls showRefreshing and
        // reports the error.
        rewardClaimSubscription = homeRepository.claimReward(id)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .doOnSuccess(RewardsLoadedConsumer(this))
            .doOnSubscribe(ShowLoadingConsumer(this))
            .subscribe(GameListLoadedConsumer(this), HomeErrorHandler2(this))
    }

    /**
     * Falls back to an empty string when the session has no id.
     */
    override val title: String
        get() = userSession.sessionId ?: ""


}
