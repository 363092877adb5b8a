/*
 * Drives one word-guessing game session by sitting between the game service, the network
 * listeners, the video player and the view. Network callbacks arrive on the clients' threads and
 * are re-posted to the main thread. Commands then come back through commandStream into onDispatch,
 * which updates per-word state (letter timings, mistakes, question number), logs analytics and
 * drives the view. Letter guesses are timed from the moment stopRound reports the word as shown.
 * Video progress ticks are watched so that a stalled player ends the round early. attachView
 * starts the service and release stops it, drops the view and disposes every pending Rx
 * subscription.
 */
package game.trivia.android.ui.words

import android.os.Handler
import android.os.Looper
import game.trivia.TileState
import game.trivia.android.analytics.AnalyticsManager
import game.trivia.android.common.chat.ChatAdapterModel as ChatMessage
import game.trivia.android.constants.SessionPreferences
import game.trivia.android.network.api.BattleChannelClient
import game.trivia.android.network.api.RealtimeClient
import game.trivia.android.network.api.data.common.Promotion
import game.trivia.android.network.api.data.common.Winner
import game.trivia.android.network.api.data.word.Word
import game.trivia.android.network.api.data.word.WordFinalStats
import game.trivia.android.text.DuplicateChatFilter
import game.trivia.android.text.TextNormalizer
import com.renbera.xlsp.player.XLSPPlayer
import i.a.a.a.b_2 as GameLogger
import i.a.a.a.d_2 as LogProvider
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import app.Config
import app.CommandQueue
import app.dispatch.CommandDispatcher
import app.dispatch.CommandKey
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.TimeUnit

class WordGamePresenter(
	private val repository: WordsGameService,
	internal val gameConfig: GameConfig,
	internal val sessionConfig: SessionPreferences,
	internal val logger: GameLogger
) : WordsPresenter, BattleChannelClient.BattleChannelListener, RealtimeClient.RealtimeListener, CommandQueue.CommandListener<Any>, XLSPPlayer.ProgressListener {
	/**
	 * Holds every Rx subscription started here: guesses, the pending-count request and the delayed
	 * round reset. Disposing it in release cancels any that are still pending.
	 */
	private val disposables = CompositeDisposable()
	/**
	 * Listener callbacks arrive from the network clients, so work that touches the view is posted
	 * through this handler to run on the main thread.
	 */
	private val mainHandler = Handler(Looper.getMainLooper())
	/**
	 * This presenter registers itself as the listener in init, and onDispatch handles what
	 * arrives; getEvents hands the same queue out.
	 */
	internal val commandStream: CommandQueue<Any> = CommandDispatcher()
	
	internal var view: WordsView? = null
	
	/**
	 * Shared by onProgress and resetRound: it holds the last video time, its deviation and the
	 * count of consecutive ticks without progress.
	 */
	private val videoClock = VideoSyncModel()
	private val timeTracker = LiveStatsModel()
	
	/**
	 * Maps each letter to the nanoseconds between word display and that letter's first press; it
	 * is cleared on every QUESTION command.
	 */
	private val letterTimes = HashMap<Char, Long>()
	
	/**
	 * Set by onWordReceived; submitLetter dereferences it with !!, so a letter submitted before
	 * any word arrives throws.
	 */
	private var wordId: Long? = null
	internal var wordIndex = 0
	
	private var questionNumber: Int = 0
	/**
	 * Reset to 0 on each QUESTION command and reported with the per-word stats analytics.
	 */
	internal var mistakeCount = 0
	
	internal var extraLifeUsed = false
	
	/**
	 * Becomes true only when onRoundFinished reports this player among the winners; GAME_FINISH
	 * analytics reads it.
	 */
	private var gameWon = false
	
	/**
	 * nanoTime captured when the word is shown on screen, and the base for letter timings; it
	 * stays 0 until stopRound first runs.
	 */
	private var displayNanos: Long = 0
	
	/**
	 * Registers this object as battle, realtime and command listener before anything else, then
	 * configures the stream timeout and writes a header of blank lines, date, app version and
	 * config to the game log.
	 */
	init {
		// Game events and chat events are registered on their own clients.
		repository.setBattleListener(this)
		repository.setRealtimeListener(this)
		commandStream.setListener(this)
		
		Config.configure(gameConfig.streamTimeoutCommand)
		
		logger.newLine()
		logger.newLine()
		
		val dateFormat = SimpleDateFormat.getDateInstance(DateFormat.DEFAULT, Locale.ENGLISH)
		val calendar = Calendar.getInstance()
		val date = calendar.time
		logger.verbose(dateFormat.format(date))
		
		val appVersionString = String.format("App version %s(%s)", "4.0.6-CB", 406)
		logger.verbose(appVersionString)
		logger.info(gameConfig.toString())
	}
	
	override fun getPlayer(): XLSPPlayer.ProgressListener {
		return this
	}
	
	override fun getEvents(): CommandQueue<Any> {
		return commandStream
	}
	
	override fun stopRound() {
		logger.info("Word displayed on UI")
		
		// Later letter submissions measure their time spent from this instant.
		displayNanos = System.nanoTime()
	}
	
	/**
	 * Runs when the delayed timer set by the QUESTION command fires and when the video stalls;
	 * zeroing stuckTicks restarts the stall count.
	 */
	internal fun resetRound() {
		view?.hideKeyboard()
		videoClock.stuckTicks = 0
	}
	
	override fun startRound() {
		AnalyticsManager.getInstance().logRoundStart(
			gameConfig.gameId, gameConfig.gameType, gameConfig.gameMode,
			wordIndex, mistakeCount, gameConfig.maxInvalidAttempts
		)
		
		// The request is retried up to two more times before the failure consumer runs, and both
		// consumers run on the main thread.
		disposables.add(
			repository.pendingCount(0)
				.retry(2L)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(ExtraLifeUsedConsumer<Any>(this), ExtraLifeFailedConsumer<Any>(this))
		)
	}
	
	override fun onClosed() {
		logger.debug("onSessionRegistered")
		mainHandler.post { }
	}
	
	override fun onMessage(message: String) {
		logger.debug("onSessionFinished $message")
		mainHandler.post { }
	}
	
	override fun attachView(view: WordsView) {
		this.view = view
		
		logger.verbose("View Set $view")
		
		// Puts the view into its starting state: zero coins out of maxInvalidAttempts, the
		// configured keyboard with the lucky letter and no hints yet, and the wheel letters.
		view.showCoinsAnimation(0, gameConfig.maxInvalidAttempts)
		view.showGuessOutcome(
			gameConfig.keyboard,
			gameConfig.delimiter,
			charArrayOf(gameConfig.luckyLetter),
			emptyArray<Char>().toCharArray()
		)
		view.showLetters(gameConfig.wheel.toCharArray())
		
		// The service is only started once a view exists to receive its results.
		repository.start()
	}
	
	override fun release() {
		view = null
		
		repository.stop()
		
		logger.verbose("View Destroyed")
		
		AnalyticsManager.getInstance().logGameQuited(
			gameConfig.gameId,
			gameConfig.gameType,
			gameConfig.gameMode,
			gameConfig.totalQuestion,
			wordIndex,
			questionNumber
		)
		// Cancels outstanding guesses and any pending delayed resetRound so that they cannot reach
		// a released presenter.
		disposables.dispose()
		logger.close()
	}
	
	override fun submitLetter(c: Char) {
		val nowNano = System.nanoTime()
		// Only the first press of a letter is recorded, so repeated presses of the same letter
		// report the original offset.
		if (!letterTimes.containsKey(c)) {
			letterTimes[c] = nowNano - displayNanos
		}
		// Example: display at 1,000,000,000 ns and first press at 3,500,000,000 ns gives a
		// timeSpent of 2,500,000,000 ns; pressing again later still sends that value.
		val timeSpent = letterTimes[c] ?: (nowNano - displayNanos)
		
		// The response is logged, mapped with the guessed letter by SolveResponseMapper, then
		// passed on the main thread to consumers that also receive the press time and timeSpent.
		disposables.add(
			repository.submitGuess(wordId!!, c, timeSpent)
				.doOnSuccess { logger.verbose("guessLetter($c) response $it") }
				.map(SolveResponseMapper(this, c))
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(GuessResultConsumer(this, nowNano, c, timeSpent), GuessErrorConsumer(this, c, timeSpent))
		)
	}
	
	override fun setExtraLifeUsed(enabled: Boolean) {
		if (enabled) {
			logger.info("ExtraLife rejected")
		} else {
			logger.info("Game Lost")
		}
		
		AnalyticsManager.getInstance().logGameEliminated(
			gameConfig.gameId, gameConfig.gameType, gameConfig.gameMode,
			gameConfig.totalQuestion, extraLifeUsed
		)
	}
	
	override fun submitSolution(text: String) {
		val normalized = TextNormalizer.normalizePersian(text)
		// The filter sees the normalized text, so inputs that differ only in ways normalizePersian
		// removes count as duplicates.
		if (DuplicateChatFilter.getInstanceLazy().isDuplicate(normalized)) {
			return // ignore the message
		}
		
		repository.joinRoom(normalized)
		
		if (gameConfig.enableChatSelfEcho) {
			// A missing username is shown as an empty sender name in the local echo.
			val username = sessionConfig.username ?: ""
			val message = ChatMessage(username, normalized)
			view?.onChatMessageReceived(message)
		}
	}
	
	override fun onError(throwable: Throwable) {
		logger.warn("onSessionRegFailure ${throwable.message}")
		mainHandler.post { }
	}
	
	override fun onConnectionChanged(isReconnection: Boolean, message: String) {
		logger.warn("onSessionLost(isReconnection=$isReconnection): message=$message")
		mainHandler.post(GameRefreshTask(this))
	}
	
	override fun onStateChanged(state: Int) {
		logger.debug("onGameState ${WordMapper.getGameStateName(state)}")
		mainHandler.post(PresenterEventTask(this, state))
	}
	
	override fun onScoreUpdated(i1: Int, i2: Int) {
		mainHandler.post(ShowResultRunnable(this, i1))
	}
	
	override fun onWordReceived(word: Word) {
		logger.debug("onWord $word")
		
		wordId = word.id
		wordIndex = word.index
		
		// guessDuration is passed for both the elapsed and the remaining guess time; WordMapper
		// turns each from seconds into milliseconds.
		val question = WordMapper.toQuestion(
			word,
			word.playerState,
			gameConfig.hintDuration,
			gameConfig.guessDuration,
			gameConfig.guessDuration
		)
		mainHandler.post(SendQuestionTask(this, word, question))
	}
	
	override fun onPlayerScored(i1: Int, i2: Int) {
		logger.verbose("onWheel waitTimeBefore=$i1 waitTimeAfter=$i2")
		
		mainHandler.post(WheelTimerTask(this, i1, i2))
	}
	
	override fun onTimerTick(i1: Int, i2: Int, i3: Int) {
		// When update returns true the tick is dropped and nothing is posted to the main thread.
		if (timeTracker.update(i1, i2, i3)) {
			return
		}
		mainHandler.post(ShowProgressTask(this, i1, i2, i3))
	}
	
	override fun onWordFinalStats(details: WordFinalStats) {
		logger.debug("onWordFinalResult $details")
		
		mainHandler.post(SendAnswerTask(this, details))
	}
	
	override fun onRoundFinished(totalWinners: Int, winners: List<Winner>, self: Winner?) {
		if (self != null) {
			// Recorded here so that the later GAME_FINISH command can report whether the game was
			// won.
			gameWon = true
			AnalyticsManager.getInstance().logGameWon(
				gameConfig.gameId,
				gameConfig.gameType,
				gameConfig.gameMode,
				extraLifeUsed
			)
		}
		
		logger.debug("onWinners total=$totalWinners self=$self")
		
		val model = WinnersUIModel(
			totalWinners,
			WordMapper.toWinners(winners),
			self?.let { WordMapper.toWinner(it) },
			TimeUnit.SECONDS.toMillis(gameConfig.scoreboardDuration.toLong())
		)
		mainHandler.post(WinnersTask(this, model))
	}
	
	override fun onPromotion(promotion: Promotion) {
		AnalyticsManager.getInstance().logGamePromotionPopupReceived(
			gameConfig.gameId,
			gameConfig.gameType,
			gameConfig.gameMode,
			promotion.url
		)
		
		view?.showPromotion(promotion)
	}
	
	override fun onPlayerUpdate(userId: Long, username: String, message: String) {
		if (!gameConfig.enableChat) return
		
		// ignore the broadcast message
		if (gameConfig.enableChatSelfEcho && username == sessionConfig.username) return
		
		mainHandler.post { view?.onChatMessageReceived(ChatMessage(username, message)) }
	}
	
	override fun onDispatch(
		key: CommandKey,
		value: Any?,
		timeOffset: Double,
		isTimeout: Boolean
	) {
		logger.debug("onXLSPCommand $key timeOffset=$timeOffset isTimeout=$isTimeout")
		
		// A null command logs an error and leaves onDispatch; the logger call's result becomes the
		// return value.
		when (key.command ?: return logger.error("XLSP command is null!")) {
			CommandKey.Command.RESET_STREAM -> {
				logger.warn("Command RESET_STREAM is not in use!")
			}
			
			CommandKey.Command.GAME_START -> {
				logger.warn("Command GAME_START is not in use!")
			}
			
			CommandKey.Command.QUESTION -> {
				// Each branch silently ignores a payload of the wrong type.
				if (value !is WordUIModel) return
				
				letterTimes.clear()
				mistakeCount = 0
				questionNumber = value.playerState
				
				// Separator cells (space, hyphen, line) are skipped, while hint cells count as
				// both hinted and letters. Example: cells Hint, Empty, Space, Empty give 3
				// letters, 1 of them hinted.
				var numberOfLetters = 0
				var numberOfHintedLetters = 0
				for (cell in value.cells) {
					when (cell.state) {
						in listOf(TileState.Hint) -> numberOfHintedLetters++
						in listOf(TileState.Space, TileState.Hyphen, TileState.Line) -> continue
						else -> {}
					}
					
					numberOfLetters++
				}
				
				AnalyticsManager.getInstance().logGameWordReceived(
					gameConfig.gameId, gameConfig.gameType, gameConfig.gameMode,
					value.index, numberOfLetters, numberOfHintedLetters, value.playerState
				)
				
				view?.showCoinsAnimation(0, gameConfig.maxInvalidAttempts)
				view?.showGuessOutcome(
					gameConfig.keyboard,
					gameConfig.delimiter,
					charArrayOf(gameConfig.luckyLetter),
					value.hints.toCharArray()
				)
				
				view?.showRoundState(value)
				
				// round will be finished after a delay
				val endTime = value.hintDurationMillis + value.guessRemainingTimeMillis - TimeUnit.SECONDS.toMillis(2L)
				// The delay runs on the io scheduler and resetRound runs on the main thread;
				// release cancels it through disposables.
				disposables.add(
					Single.just(videoClock)
						.delay(endTime, TimeUnit.MILLISECONDS)
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe { resetRound() }
				)
			}
			
			CommandKey.Command.WHEEL -> {
				if (value !is WheelUIModel) return
				AnalyticsManager.getInstance().logGameWordsWheelReceived(gameConfig.gameId, value.luckyCharacter.toString())
				
				view?.showWheel(value)
			}
			
			CommandKey.Command.ANSWER -> {
				if (value !is WordStatsUIModel) return
				
				AnalyticsManager.getInstance().logGameWordStatsReceived(
					gameConfig.gameId, gameConfig.gameType, gameConfig.gameMode,
					value.index, value.event, questionNumber, 0, 0,
					mistakeCount, gameConfig.maxInvalidAttempts
				)
				
				view?.showRoundEndResult(value)
				
				logger.info("Display stats on UI for event ${WordMapper.getEventName(value.event)}")
			}
			
			CommandKey.Command.WINNERS -> {
				if (value !is WinnersUIModel) return
				
				// Reports the prize of the last listed winner, or 0 when the list is empty.
				val prize = if (value.winners.isEmpty()) 0L else value.winners.last().prize
				AnalyticsManager.getInstance().logGameWinnersReceived(
					gameConfig.gameId, gameConfig.gameType, gameConfig.gameMode,
					value.totalWinners, questionNumber, prize
				)
				
				view?.showGameSummary(value)
			}
			
			CommandKey.Command.GAME_FINISH -> {
				AnalyticsManager.getInstance().logGameFinished(
					gameConfig.gameId, gameConfig.gameType, gameConfig.gameMode,
					questionNumber, gameConfig.totalQuestion, gameWon
				)
				
				view?.onGameFinished()
			}
			
			else -> logger.error("XLSP command is null!")
		}
	}
	
	override fun onProgress(videoTime: Long, currentTime: Long, timeDiff: Long) {
		LogProvider.get().verbose(String.format("VT: %s, CT: %s, SD: %s", videoTime, currentTime, timeDiff))
		
		// count consecutive ticks without video time progress
		if (videoTime == videoClock.time) {
			videoClock.stuckTicks += 1
		} else {
			videoClock.stuckTicks = 0
		}
		
		// when video player is stuck for too long
		if (videoClock.stuckTicks > 5) {
			logger.warn("Video time stuck for too many consecutive ticks!")
			
			// finish the round immediately!
			resetRound()
		}
		
		videoClock.time = videoTime
		videoClock.deviation = timeDiff
	}
}
