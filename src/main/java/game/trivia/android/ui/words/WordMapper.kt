/*
 * Converts network word-game data (words, letters, guess responses, final stats, winners) into UI
 * models, and turns numeric game-state and event codes into readable names for logging. Every
 * public method delegates to a private builder. Letters are mapped to tile states, with type 0
 * meaning an empty tile during play and a missed tile once the word's final stats arrive.
 * Durations given in seconds and records given in nanoseconds are converted to milliseconds for
 * the UI.
 */
package game.trivia.android.ui.words

import game.trivia.CellInfo
import game.trivia.TileState
import game.trivia.android.network.api.data.common.GuessResponse
import game.trivia.android.network.api.data.common.Winner
import game.trivia.android.network.api.data.word.Letter
import game.trivia.android.network.api.data.word.Word
import game.trivia.android.network.api.data.word.WordFinalStats
import java.util.concurrent.TimeUnit

object WordMapper {
	/**
	 * Codes step by 10; any other value yields a text that includes the raw number, so logging
	 * never fails on new states.
	 */
	private fun toGameStateString(stateId: Int): String {
		when (stateId) {
			10 -> return "CREATED"
			20 -> return "READY"
			30 -> return "ON_BOARDING"
			40 -> return "RUNNING"
			50 -> return "FINISHED"
			else -> return "Unknown GameState $stateId"
		}
	}
	
	/**
	 * Same scheme as the game states: unknown events keep their number in the returned text.
	 */
	private fun toEventString(event: Int): String {
		return when (event) {
			10 -> "NONE"
			20 -> "ROUND_WON"
			30 -> "GAME_WON"
			40 -> "EXTRA_LIFE"
			50 -> "GAME_LOST"
			60 -> "ALREADY_LOST"
			else -> "Unknown Event! $event"
		}
	}
	
	fun getGameStateName(gameState: Int): String {
		return toGameStateString(gameState)
	}
	
	fun getEventName(event: Int): String {
		return toEventString(event)
	}
	
	/**
	 * Type 0 depends on whether the word is finished: buildQuestion passes false (Empty) and
	 * buildWordResult passes true (Missed). Unknown types fall back to Space, so the presenter's
	 * letter count skips them.
	 */
	private fun toLetterType(type: Int, isFinished: Boolean): TileState {
		return when (type) {
			0 -> if (isFinished) TileState.Missed else TileState.Empty
			1 -> TileState.Lucky
			2 -> TileState.Completed
			3 -> TileState.Missed
			4 -> TileState.Space
			5 -> TileState.Line
			6 -> TileState.Hyphen
			7 -> TileState.Hint
			else -> TileState.Space
		}
	}
	
	private fun toLetter(l: Letter, isFinished: Boolean): CellInfo {
		return CellInfo(l.letter, toLetterType(l.type, isFinished))
	}
	
	/**
	 * Copies the guess response fields unchanged and adds the guessed letter and prize the caller
	 * supplies.
	 */
	private fun buildWordGrid(s: GuessResponse, keyword: Char, prize: Int): GuessResultUIModel {
		return GuessResultUIModel(s.invalidAttempts, prize, s.indices, keyword, s.state)
	}
	
	fun toWordGrid(s: GuessResponse, keyword: Char, prize: Int): GuessResultUIModel {
		return buildWordGrid(s, keyword, prize)
	}
	
	/**
	 * All letters are mapped as finished, so unguessed letters appear as Missed. The record goes
	 * from nanoseconds to milliseconds (1,500,000,000 ns → 1,500 ms), and timeout from seconds to
	 * milliseconds.
	 */
	private fun buildWordResult(result: WordFinalStats, allowedToAnswer: Boolean, timeout: Long): WordStatsUIModel {
		val grid = mutableListOf<CellInfo>()
		for (l in result.letters) {
			grid.add(toLetter(l, true))
		}
		
		return WordStatsUIModel(
			result.wordId,
			result.index,
			grid,
			TimeUnit.NANOSECONDS.toMillis(result.record),
			result.playersPassed,
			result.playersFailed,
			result.event,
			allowedToAnswer,
			TimeUnit.SECONDS.toMillis(timeout),
			result.rewards,
			result.isAllowedToAnswer
		)
	}
	
	fun toWordResult(result: WordFinalStats, allowedToAnswer: Boolean, timeout: Long): WordStatsUIModel {
		return buildWordResult(result, allowedToAnswer, timeout)
	}
	
	private fun buildQuestion(w: Word, playerState: Int, hintDuration: Int, guessElapsed: Int, guessRemaining: Int): WordUIModel {
		val grid = mutableListOf<CellInfo>()
		val hints = mutableSetOf<Char>()
		
		for (l in w.letters) {
			grid.add(toLetter(l, false))
			// Type 7 letters map to Hint tiles and are also collected into a set, so a hinted
			// letter appearing twice in the word is listed once.
			if (l.type == 7) {
				hints.add(l.letter)
			}
		}
		
		return WordUIModel(
			w.id,
			w.index,
			w.title ?: "",
			w.description ?: "",
			grid,
			hints,
			w.isAllowedToAnswer,
			playerState,
			
			hintDuration * 1000L,
			guessElapsed * 1000L,
			1000L * guessRemaining,
			w.prize
		)
	}
	
	fun toQuestion(w: Word, playerState: Int, hintDuration: Int, guessElapsed: Int, guessRemaining: Int): WordUIModel {
		return buildQuestion(w, playerState, hintDuration, guessElapsed, guessRemaining)
	}
	
	private fun buildWinners(winners: List<Winner>): List<WinnerItem> {
		val items = mutableListOf<WinnerItem>()
		for (w in winners) {
			items.add(buildWinner(w))
		}
		return items
	}
	
	fun toWinners(winners: List<Winner>): List<WinnerItem> {
		return buildWinners(winners)
	}
	
	private fun buildWinner(item: Winner): WinnerItem {
		return WinnerItem(
			item.index,
			item.username,
			item.prize,
			TimeUnit.NANOSECONDS.toMillis(item.record)
		)
	}
	
	fun toWinner(item: Winner): WinnerItem {
		return buildWinner(item)
	}
}
