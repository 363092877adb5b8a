package game.trivia.android.ui.trivia

import android.os.Handler
import android.os.Looper
import game.trivia.android.analytics.Analytics
import game.trivia.android.i.chat.ChatMessage
import game.trivia.android.network.api.BattleApi
import game.trivia.android.network.api.ChatApi
import game.trivia.android.network.api.data.common.Promotion
import game.trivia.android.network.api.data.common.Winner
import game.trivia.android.network.api.data.question.Question
import game.trivia.android.network.api.data.question.QuestionStats
import game.trivia.android.session.SessionConfig
import game.trivia.android.text.DuplicateChatFilter as MessageFilter
import game.trivia.android.text.TextNormalizer
import game.trivia.android.ui.words.GameConfig
import game.trivia.player.XLSPPlayer
import glog.android.core.logging.GameLogger
import glog.android.core.logging.LoggerFactory
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import xlsp.sync.core.XlspConfigurator
import xlsp.sync.core.XlspSession
import xlsp.sync.core.session.DefaultXlspSession
import xlsp.sync.core.session.XlspCommand
import xlsp.sync.core.session.XlspCommand.Command

/**
 * Coordinates the trivia gameplay flow by connecting repositories, API listeners,
 * real-time emitters and UI view callbacks.
 */
class TriviaPresenter(private val repository: TriviaRepository,
                      private val gameConfig: GameConfig,
                      private val sessionConfig: SessionConfig,
                      private val gLog: GameLogger)
        : TriviaPresenterContract, BattleApi.Callback, ChatApi.Callback, XlspSession.Listener<Any>, XLSPPlayer.Callback {

    /**
     * Every subscription the presenter starts is added here, including the answer, extra-life and
     * per-question timer subscriptions.
     */
    private val disposable = e.a.b.a_2()
    /**
     * Handler on the main looper, so view calls posted through it run on the main thread whatever
     * thread the callback arrives on.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val xlspSession: XlspSession<Any> = DefaultXlspSession()

    private val videoTimeTracker = VideoTimeTracker()

    private var view: TriviaView? = null

    private var currentQuestionId: Long? = null
    private var questionNumber = 0
    private var roundDuration = 0

    private var answerCount = 0

    private var reactionStart: Long? = null
    private var displayStartNanos = 0L

    private var lifeAvailable = false
    private var finished = false

    /**
     * Listeners are registered here, before attachView calls repository.start(), so no callback
     * from the started APIs is missed.
     */
    init {
        repository.setBattleApiListener(this)
        repository.setChatApiListener(this)
        xlspSession.setListener(this)
        XlspConfigurator.configure(gameConfig.xlspConfig)

        // Init Logger
        gLog.separator()
        gLog.separator()
        val df = SimpleDateFormat.getDateInstance(DateFormat.LONG, Locale.ENGLISH)
        gLog.log(df.format(Calendar.getInstance().time))
        gLog.log(String.format("App version %s(%s)", "4.0.6-CB", 406))
        gLog.info(gameConfig.toString())
    }

    override fun onWordDisplayed() {
        gLog.info("Word displayed on UI")
        // Answer timing is measured from this instant. System.nanoTime is monotonic, so wall-clock
        // changes do not skew the result.
        displayStartNanos = System.nanoTime()
    }

    override fun submitAnswer(choiceNumber: Int) {
        val responseTime = System.nanoTime()
        // Only the first submission in a round sets reactionStart, so later submissions report the
        // time to the first answer. For example, a word displayed at 1_000_000_000 ns and answered
        // at 3_500_000_000 ns gives 2_500_000_000 ns (2.5 s).
        if (reactionStart == null) {
            reactionStart = responseTime - displayStartNanos
        }
        // The elvis fallback is needed because a mutable property cannot be smart-cast after the
        // null check above.
        val record = reactionStart ?: responseTime - displayStartNanos
        // Requires onWord to have set currentQuestionId first; before any word has arrived, the !!
        // throws.
        disposable.b(repository.setAnswer(currentQuestionId!!, choiceNumber, record)
                .c { answerCount = choiceNumber }
                .a(e.a.a.b.b_2.a())
                .a({ result ->
                    view?.run {
                        showReactionLoader(false)
                        showAnswerResult(result)
                        // A choice of -1 disables the answers whether the request succeeds or
                        // fails.
                        if (choiceNumber == -1) {
                            disableAnswers()
                        }
                    }
                }, { err ->
                    view?.run {
                        showReactionLoader(false)
                        if (choiceNumber == -1) {
                            disableAnswers()
                        }
                    }
                    gLog.warn("onSubmitFailed ${err.message}")
                }))
    }

    override fun stayInGame() {
        Analytics.getInstance()
                .logStayInGame(gameConfig.gameId, gameConfig.gameType, gameConfig.gameMode,
                        questionNumber, answerCount, gameConfig.maxInvalidAttempts)
        disposable.b(repository.stayInGame(0)
                .a(2L)
                .a(e.a.a.b.b_2.a())
                .a({
                    // Any result other than 1 is shown as a failed extra life, the same as an
                    // error.
                    if (it != 1) {
                        view?.showExtraLifeFailed()
                    }
                }, { err ->
                    gLog.warn("onConfirmLifeFailed error=$err")
                    view?.showExtraLifeFailed()
                }))
    }

    override fun onSessionRegistered() {
        gLog.debug("onSessionRegistered")
        handler.post { }
    }

    override fun attachView(view: TriviaView) {
        this.view = view
        gLog.log("View Set $view")
        // The view is set before the repository starts, so early events already find a view.
        repository.start()
    }

    override fun release() {
        // Clearing the view first makes runnables that are already posted do nothing, because
        // every view call goes through view?.
        view = null
        repository.stop()
        gLog.log("View Destroyed")
        Analytics.getInstance()
                .logGameExit(gameConfig.gameId, gameConfig.gameType, gameConfig.gameMode,
                        gameConfig.totalQuestion, questionNumber, roundDuration)
        // The logger is closed last, after the final log line and the analytics call.
        gLog.close()
    }

    override fun onLifeRejectedOrLost(rejected: Boolean) {
        if (rejected) {
            gLog.info("ExtraLife rejected")
        } else {
            gLog.info("Game Lost")
        }
        Analytics.getInstance().logGameLost(gameConfig.gameId, gameConfig.gameType,
                gameConfig.gameMode, gameConfig.totalQuestion, lifeAvailable)
    }

    override fun getXlspSession(): XlspSession<Any> = xlspSession

    override fun onSessionFinished(message: String) {
        gLog.debug("onSessionFinished $message")
        handler.post { }
    }

    override fun onChatMessage(text: String) {
        val normalizedMessage = TextNormalizer.normalizePersian(text)
        // Messages rejected by the filter are not sent
        if (MessageFilter.getInstance().isDuplicate(normalizedMessage))
            return
        repository.sendChatMessage(normalizedMessage)
        // With local echo on, the sender's own message is shown immediately. onPlayerUpdate then
        // skips messages under the same username so the message is not shown twice.
        if (gameConfig.isLocalEchoEnabled) {
            // If no username is configured, the echoed message carries an empty name.
            val username = sessionConfig.username ?: ""
            val chatMessage = ChatMessage(username, normalizedMessage)
            view?.appendChatMessages(chatMessage)
        }
    }

    override fun onSessionRegFailure(throwable: Throwable) {
        gLog.warn("onSessionRegFailure ${throwable.message}")
        handler.post { }
    }

    override fun onSessionLost(isReconnection: Boolean, message: String) {
        gLog.warn("onSessionLost(isReconnection=$isReconnection): message=$message")
        handler.post {
            view?.fetchGameData()
        }
    }

    override fun onGameState(state: Int) {
        gLog.debug("onGameState ${Mapper.gameStateName(state)}")
        handler.post {
            view?.onGameStateChanged(state)
        }
    }

    override fun onScoreUpdated(totalPoints: Int, awardedPoints: Int) {
        handler.post {
            view?.animateScoreUpdate(totalPoints)
        }
    }

    override fun onWord(question: Question) {
        gLog.debug("onWord $question")
        currentQuestionId = question.id
        questionNumber = question.number
        val questionModel = Mapper.toQuestionModel(
                question,
                gameConfig.timeWarningThreshold,
                gameConfig.reactionTimeout,
                gameConfig.reactionTimeout
        )
        // The question id and number are stored before posting, so submitAnswer and analytics see
        // the new word at once.
        handler.post {
            view?.displayWord(question, questionModel)
        }
    }

    override fun onWordFinalResult(stats: QuestionStats) {
        gLog.debug("onWordFinalResult $stats")
        val callResultModel = Mapper.toWordResultModel(stats)
        handler.post {
            view?.displayAnswerStats(stats, callResultModel)
        }
    }

    override fun onWinners(winnersCount: Int, winners: MutableList<Winner>, self: Winner?) {
        if (self != null) {
            Analytics.getInstance().logGameWon(gameConfig.gameId, gameConfig.gameType,
                    gameConfig.gameMode, lifeAvailable)
        }
        gLog.debug("onWinners total=$winnersCount self=$self")
        val winnersModel = WinnersModel(
                winnersCount,
                Mapper.toWinnerModels(winners),
                if (self != null) Mapper.toWinnerModel(self) else null,
                TimeUnit.SECONDS.toMillis(gameConfig.winnersDisplayTime)
        )
        handler.post {
            view?.showWinners(winnersModel)
        }
    }

    override fun onPromotion(promotion: Promotion) {
        Analytics.getInstance().logPromotion(gameConfig.gameId, gameConfig.gameType,
                gameConfig.gameMode, promotion.url)
        view?.announcePromotion(promotion)
    }

    override fun onPlayerUpdate(delta: Long, name: String, message: String) {
        if (!gameConfig.isChatEnabled) {
            // Chat room messages are not displayed
            return
        } else if (gameConfig.isLocalEchoEnabled &&
                name == sessionConfig.username) {
            // Skip display
            return
        }

        handler.post {
            view?.appendChatMessages(ChatMessage(name, message))
        }
    }

    override fun onXLSPCommand(command: XlspCommand, payload: Any?, timeOffset: Double, isTimeout: Boolean) {
        gLog.debug("onXLSPCommand $command timeOffset=$timeOffset isTimeout=$isTimeout")
        when (command.command) {
            Command.RESET_STREAM -> gLog.warn("Command RESET_STREAM is not in use!")
            Command.GAME_START -> gLog.warn("Command GAME_START is not in use!")

            Command.GAME_FINISH -> {
                Analytics.getInstance().logGameFinished(gameConfig.gameId, gameConfig.gameType,
                        gameConfig.gameMode, roundDuration, gameConfig.totalQuestion, finished)
                view?.onGameFinished()
            }

            Command.WINNERS -> {
                if (payload !is WinnersModel) {
                    return
                }
                // An empty winners list logs 0. Otherwise the prize of the last winner in the list
                // is logged.
                val avgReaction: Long = if (payload.winners.isEmpty()) {
                    0L
                } else {
                    payload.winners.last().prize
                }
                Analytics.getInstance().logWinners(gameConfig.gameId, gameConfig.gameType,
                        gameConfig.gameMode, payload.winnersCount, roundDuration, avgReaction)
                view?.showWinners(payload)
            }

            Command.QUESTION -> {
                if (payload !is QuestionModel) {
                    return
                }
                // Per-round state is reset here so the first answer to this question sets a fresh
                // reactionStart.
                reactionStart = null
                answerCount = 0
                roundDuration = payload.round
                Analytics.getInstance().logQuestion(gameConfig.gameId,
                        gameConfig.gameType,
                        gameConfig.gameMode,
                        payload.id,
                        payload.round
                )
                view?.showQuestion(payload)
                // Fires 2000 ms before the answer window ends. For example, startOffset 5000 and
                // answerTime 10000 fire after 13000 ms.
                val disposable = e.a.t.a(videoTimeTracker).a(payload.startOffset + payload.answerTime - 2000, TimeUnit.MILLISECONDS)
                        .b(e.a.h.b_2.b())
                        .a(e.a.a.b.b_2.a())
                        .d(VideoDeviationChecker(this))
                // The qualified this is needed because the local val above shadows the field.
                this@TriviaPresenter.disposable.b(disposable)
            }

            Command.ANSWER -> {
                if (payload !is WordResultModel) {
                    return
                }
                Analytics.getInstance().logAnswer(gameConfig.gameId,
                        gameConfig.gameType,
                        gameConfig.gameMode,
                        payload.questionId,
                        payload.event,
                        roundDuration,
                        payload.correctChoice,
                        payload.isFinal
                )
                view?.showXlspAnswer(payload)
                gLog.info("Display stats on UI for event ${Mapper.eventName(payload.event)}")
            }

            else -> gLog.error("XLSP command is null!")
        }
    }

    override fun onVideoTick(videoTime: Long, currentTime: Long, syncDelay: Long) {
        LoggerFactory.getDefault().log(String.format("VT: %s, CT: %s, SD: %s", videoTime, currentTime, syncDelay))

        // Counts consecutive ticks that report the same video time as the previous tick.
        if (videoTime == videoTimeTracker.lastVideoTime) {
            videoTimeTracker.stuckCount = videoTimeTracker.stuckCount + 1
        } else {
            videoTimeTracker.stuckCount = 0
        }

        // A sixth consecutive repeat triggers the stuck warning, and the counter then restarts
        // from 0.
        if (videoTimeTracker.stuckCount > 5) {
            gLog.warn("Video time stuck for too many consecutive ticks!")
            resetStuckTracking()
        }

        // Updated after the comparison so the next tick is compared against this one.
        videoTimeTracker.lastVideoTime = videoTime
        videoTimeTracker.syncDelay = syncDelay
    }

    private fun resetStuckTracking() {
        view?.showVideoStuck()
        videoTimeTracker.stuckCount = 0
    }

    override fun getXlspPlayerCallback(): XLSPPlayer.Callback = this
}
