/*
 * Drives one trivia game session. Battle and chat callbacks arrive on the listener methods, get
 * logged, are mapped to UI models through Mapper and are posted as task objects to a main-looper
 * handler. Commands delivered by the command queue reach onDispatch, which updates the view and
 * analytics. View actions (choosing an answer, continuing, chatting) go out through the repository
 * as Rx calls observed on the main thread. attachView must come first because it also starts the
 * connections; release detaches the view, cancels subscriptions and stops them.
 */
package game.trivia.android.ui.trivia

import android.os.Handler
import android.os.Looper
import app.CommandQueue
import app.Config
import app.dispatch.CommandDispatcher
import app.dispatch.CommandKey
import com.renbera.xlsp.player.XLSPPlayer
import game.trivia.android.analytics.AnalyticsManager
import game.trivia.android.common.chat.ChatAdapterModel as ChatMessage
import game.trivia.android.constants.SessionPreferences
import game.trivia.android.network.api.BattleEventClient
import game.trivia.android.network.api.RealtimeClient
import game.trivia.android.network.api.data.common.GuessResponse
import game.trivia.android.network.api.data.common.Promotion
import game.trivia.android.network.api.data.common.Winner
import game.trivia.android.network.api.data.question.Question
import game.trivia.android.network.api.data.question.QuestionStats
import game.trivia.android.text.DuplicateChatFilter as MessageFilter
import game.trivia.android.text.TextNormalizer
import game.trivia.android.ui.words.GameConfig
import i.a.a.a.b_2 as GameLogger
import i.a.a.a.d_2
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Coordinates the trivia gameplay flow by connecting repositories, API listeners,
 * real-time emitters and UI view callbacks.
 */
class TriviaPresenter(private val repository: TriviaRepository,
                      internal val gameConfig: GameConfig,
                      internal val sessionConfig: SessionPreferences,
                      internal val logger: GameLogger)
        : TriviaPresenterContract, BattleEventClient.BattleEventListener, RealtimeClient.RealtimeListener, CommandQueue.CommandListener<Any>, XLSPPlayer.ProgressListener {

    /**
     * Holds every Rx subscription the presenter starts, so release can cancel pending answer,
     * extra-life and delayed video-check work with one clear.
     */
    private val disposable = CompositeDisposable()
    /**
     * Main-looper handler: callbacks post their UI work here so it runs on the main thread
     * whatever thread delivered the event.
     */
    private val handler = Handler(Looper.getMainLooper())
    internal val xlspSession: CommandQueue<Any> = CommandDispatcher()

    /**
     * Shared state. onProgress writes the last video time, the stuck count and the sync delay; the
     * delayed check scheduled on each QUESTION command reads them.
     */
    private val videoTimeTracker = VideoSyncModel()

    internal var view: TriviaView? = null

    /**
     * Set by onWord. selectChoice dereferences it with !!, so choosing before the first question
     * arrives throws NullPointerException.
     */
    private var currentQuestionId: Long? = null
    private var questionNumber = 0
    private var roundDuration = 0

    internal var answerCount = 0

    /**
     * Reaction time in nanoseconds of the first choice for the current question. It is cleared
     * when a QUESTION command is dispatched, so each question is measured afresh.
     */
    private var reactionStart: Long? = null
    private var displayStartNanos = 0L

    internal var isLifeAvailable = false
    private var finished = false

    /**
     * Registers this presenter as listener for both clients and the command queue. The connections
     * themselves only start in attachView through repository.start.
     */
    init {
        repository.setBattleApiListener(this)
        repository.setChatApiListener(this)
        xlspSession.setListener(this)
        Config.configure(gameConfig.streamTimeoutCommand)

        // Init Logger
        logger.newLine()
        logger.newLine()
        val df = SimpleDateFormat.getDateInstance(DateFormat.LONG, Locale.ENGLISH)
        logger.verbose(df.format(Calendar.getInstance().time))
        logger.verbose(String.format("App version %s(%s)", "4.0.6-CB", 406))
        logger.info(gameConfig.toString())
    }

    /**
     * Marks the display moment that selectChoice measures reaction time from.
     */
    fun onWordDisplayed() {
        logger.info("Word displayed on UI")
        displayStartNanos = System.nanoTime()
    }

    /**
     * Only the first choice per question defines the record. For example, a word displayed at 1.0
     * s and first tapped at 3.5 s on the nanoTime clock gives 2.5 s, and later choices for the
     * same question resubmit that 2.5 s. The response is mapped to a UI model before the success
     * or error consumer runs on the main thread.
     */
    override fun selectChoice(choiceNumber: Int) {
        val responseTime = System.nanoTime()
        if (reactionStart == null) {
            reactionStart = responseTime - displayStartNanos
        }
        val record = reactionStart ?: responseTime - displayStartNanos
        disposable.add(repository.setAnswer(currentQuestionId!!, choiceNumber, record)
                .map(GuessResponseMapper<GuessResponse, GuessResultUIModel>(this, choiceNumber))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(GuessSuccessConsumer<Any>(this, responseTime, choiceNumber, record),
                        GuessErrorConsumer<Any>(this, choiceNumber, record)))
    }

    override fun proceed() {
        AnalyticsManager.getInstance()
                .logGameUsedCoins(gameConfig.gameId, gameConfig.gameType, gameConfig.gameMode,
                        questionNumber, answerCount, gameConfig.maxInvalidAttempts)
        // retry(2) resubscribes up to twice after an error, so there are three attempts before the
        // error consumer runs. A result of 1 takes the extra-life success path; any other value
        // calls onEliminationChanged(false, 0).
        disposable.add(repository.stayInGame(0)
                .retry(2L)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it != 1) {
                        view?.onEliminationChanged(false, 0)
                    } else {
                        ExtraLifeSuccessConsumer<Int>(this).accept(it)
                    }
                }, ExtraLifeErrorConsumer<Int>(this)))
    }

    override fun onSessionRegistered() {
        logger.debug("onSessionRegistered")
        handler.post(TriviaRefreshTask(this))
    }

    override fun attachView(view: TriviaView) {
        this.view = view
        logger.verbose("View Set $view")
        repository.start()
    }

    /**
     * The view is dropped first, so posted lambdas that run later find null. Subscriptions and
     * connections are cancelled next, and the logger is closed last because the steps before it
     * still log.
     */
    override fun release() {
        view = null
        disposable.clear()
        repository.stop()
        logger.verbose("View Destroyed")
        AnalyticsManager.getInstance()
                .logGameQuited(gameConfig.gameId, gameConfig.gameType, gameConfig.gameMode,
                        gameConfig.totalQuestion, questionNumber, roundDuration)
        logger.close()
    }

    override fun close() = onLifeRejectedOrLost(false)

    override fun setFinished(isFinish: Boolean) {
        finished = isFinish
    }

    /**
     * The flag only changes the log line; the analytics call is the same in both cases and reports
     * whether a life was available.
     */
    fun onLifeRejectedOrLost(rejected: Boolean) {
        if (rejected) {
            logger.info("ExtraLife rejected")
        } else {
            logger.info("Game Lost")
        }
        AnalyticsManager.getInstance().logGameEliminated(gameConfig.gameId, gameConfig.gameType,
                gameConfig.gameMode, gameConfig.totalQuestion, isLifeAvailable)
    }

    override fun commandQueue(): CommandQueue<Any> = xlspSession

    override fun onSessionFinished(message: String) {
        logger.debug("onSessionFinished $message")
        handler.post { }
    }

    /**
     * The normalized text is used for the duplicate check, the send and the local echo alike. With
     * self echo on, the message appears at once under the stored username, or under an empty name
     * when none is stored.
     */
    override fun sendMessage(text: String) {
        val normalizedMessage = TextNormalizer.normalizePersian(text)
        // Messages rejected by the filter are not sent
        if (MessageFilter.getInstance().isDuplicate(normalizedMessage))
            return
        repository.sendChatMessage(normalizedMessage)
        if (gameConfig.enableChatSelfEcho) {
            val username = sessionConfig.username ?: ""
            val chatMessage = ChatMessage(username, normalizedMessage)
            view?.onChatMessageReceived(chatMessage)
        }
    }

    override fun onSessionRegFailure(throwable: Throwable) {
        logger.warn("onSessionRegFailure ${throwable.message}")
        handler.post { }
    }

    override fun onSessionLost(isReconnection: Boolean, message: String) {
        logger.warn("onSessionLost(isReconnection=$isReconnection): message=$message")
        handler.post {
            view?.showLoading()
        }
    }

    override fun onGameState(state: Int) {
        logger.debug("onGameState ${Mapper.gameStateName(state)}")
        handler.post(PostGameTask(this, state))
    }

    override fun onScoreUpdated(totalPoints: Int, awardedPoints: Int) {
        handler.post(NotifyIntTask(this, totalPoints))
    }

    /**
     * The question id and index are recorded before posting, so a choice made after this callback
     * targets the new question. The hint duration fills the result timer argument and the guess
     * duration fills both timeout arguments; the mapper converts all three to milliseconds.
     */
    override fun onWord(question: Question) {
        logger.debug("onWord $question")
        currentQuestionId = question.id
        questionNumber = question.index
        val questionModel = Mapper.toQuestionModel(
                question,
                gameConfig.hintDuration,
                gameConfig.guessDuration,
                gameConfig.guessDuration
        )
        handler.post(QuestionTask(this, question, questionModel))
    }

    override fun onWordFinalResult(stats: QuestionStats) {
        logger.debug("onWordFinalResult $stats")
        val callResultModel = Mapper.toWordResultModel(stats)
        handler.post(AnswerTask(this, stats, callResultModel))
    }

    /**
     * A non-null self entry means this player is among the winners and is logged as a win. The
     * scoreboard duration is converted from seconds, e.g. 5 becomes 5000 ms.
     */
    override fun onWinners(winnersCount: Int, winners: MutableList<Winner>, self: Winner?) {
        if (self != null) {
            AnalyticsManager.getInstance().logGameWon(gameConfig.gameId, gameConfig.gameType,
                    gameConfig.gameMode, isLifeAvailable)
        }
        logger.debug("onWinners total=$winnersCount self=$self")
        val winnersModel = WinnersUIModel(
                winnersCount,
                Mapper.toWinnerModels(winners),
                if (self != null) Mapper.toWinnerModel(self) else null,
                TimeUnit.SECONDS.toMillis(gameConfig.scoreboardDuration.toLong())
        )
        handler.post(WinnersTask(this, winnersModel))
    }

    override fun onPromotion(promotion: Promotion) {
        AnalyticsManager.getInstance().logGamePromotionPopupReceived(gameConfig.gameId, gameConfig.gameType,
                gameConfig.gameMode, promotion.url)
        handler.post {
            view?.showPromotion(promotion)
        }
    }

    /**
     * With self echo on, messages under this player's username are dropped because sendMessage
     * already displayed them locally.
     */
    override fun onPlayerUpdate(delta: Long, name: String, message: String) {
        if (!gameConfig.enableChat) {
            // Chat room messages are not displayed
            return
        } else if (gameConfig.enableChatSelfEcho &&
                name == sessionConfig.username) {
            // Skip display
            return
        }

        handler.post(NotifyMessageTask(this, name, message))
    }

    /**
     * Applies each command from the queue to the view and analytics. A command whose payload is
     * not the expected UI model type is ignored without logging.
     */
    override fun onDispatch(command: CommandKey, payload: Any?, timeOffset: Double, isTimeout: Boolean) {
        logger.debug("onXLSPCommand $command timeOffset=$timeOffset isTimeout=$isTimeout")
        when (command.command) {
            CommandKey.Command.RESET_STREAM -> logger.warn("Command RESET_STREAM is not in use!")
            CommandKey.Command.GAME_START -> logger.warn("Command GAME_START is not in use!")

            CommandKey.Command.GAME_FINISH -> {
                AnalyticsManager.getInstance().logGameFinished(gameConfig.gameId, gameConfig.gameType,
                        gameConfig.gameMode, roundDuration, gameConfig.totalQuestion, finished)
                view?.onGameFinished()
            }

            CommandKey.Command.WINNERS -> {
                if (payload !is WinnersUIModel) {
                    return
                }
                val avgReaction: Long = if (payload.winners.isEmpty()) {
                    0L
                } else {
                    payload.winners.last().prize
                }
                AnalyticsManager.getInstance().logGameWinnersReceived(gameConfig.gameId, gameConfig.gameType,
                        gameConfig.gameMode, payload.totalWinners, roundDuration, avgReaction)
                view?.showWinners(payload)
            }

            // Starting a question resets the reaction measurement and the answer count before the
            // view shows it.
            CommandKey.Command.QUESTION -> {
                if (payload !is QuestionUIModel) {
                    return
                }
                reactionStart = null
                answerCount = 0
                roundDuration = payload.index
                AnalyticsManager.getInstance().logGameQuestionReceived(gameConfig.gameId,
                        gameConfig.gameType,
                        gameConfig.gameMode,
                        payload.index,
                        payload.playerState
                )
                view?.showQuestion(payload)
                // Schedules a check of the video tracker 2000 ms before the hint plus guess time
                // ends, e.g. 10000 + 15000 - 2000 = 23000 ms after the question is shown. The
                // local name shadows the field, so the field is added to through the qualified
                // reference, which lets release cancel the check.
                val disposable = Single.just(videoTimeTracker).delay(payload.hintDurationMillis + payload.guessRemainingTimeMillis - 2000, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(VideoDeviationChecker<Any>(this))
                this@TriviaPresenter.disposable.add(disposable)
            }

            CommandKey.Command.ANSWER -> {
                if (payload !is QuestionStatsUIModel) {
                    return
                }
                AnalyticsManager.getInstance().logGameQuestionStatReceived(gameConfig.gameId,
                        gameConfig.gameType,
                        gameConfig.gameMode,
                        payload.index,
                        payload.event,
                        roundDuration,
                        payload.correctChoice,
                        payload.userChoice
                )
                view?.showAnswer(payload)
                logger.info("Display stats on UI for event ${Mapper.eventName(payload.event)}")
            }

            else -> logger.error("XLSP command is null!")
        }
    }

    /**
     * Counts consecutive ticks whose video time equals the previous one, comparing before the time
     * is overwritten. On the sixth unchanged tick the count exceeds 5, so the view shows loading
     * and the count restarts from zero.
     */
    override fun onProgress(videoTime: Long, currentTime: Long, syncDelay: Long) {
        d_2.getInstance().verbose(String.format("VT: %s, CT: %s, SD: %s", videoTime, currentTime, syncDelay))

        if (videoTime == videoTimeTracker.time) {
            videoTimeTracker.stuckTicks = videoTimeTracker.stuckTicks + 1
        } else {
            videoTimeTracker.stuckTicks = 0
        }

        if (videoTimeTracker.stuckTicks > 5) {
            logger.warn("Video time stuck for too many consecutive ticks!")
            resetStuckTracking()
        }

        videoTimeTracker.time = videoTime
        videoTimeTracker.deviation = syncDelay
    }

    /**
     * Shows loading and clears the stuck count but leaves the last video time untouched, so a
     * still-frozen time starts counting again from zero.
     */
    internal fun resetStuckTracking() {
        view?.showLoading()
        videoTimeTracker.stuckTicks = 0
    }

    /**
     * Returns this presenter, so the player reports progress to onProgress.
     */
    override fun playerListener(): XLSPPlayer.ProgressListener = this
}
