/*
 * Converts network response objects into the UI models the presenter posts to the view, and turns
 * numeric game state and event codes into names for logging. Each public function delegates to a
 * private implementation, and the object keeps no state of its own.
 */
package game.trivia.android.ui.trivia

import game.trivia.android.network.api.data.common.GuessResponse
import game.trivia.android.network.api.data.common.Winner
import game.trivia.android.network.api.data.question.Question
import game.trivia.android.network.api.data.question.QuestionStats
import java.util.concurrent.TimeUnit

/**
 * Maps layered trivia api response models to domain models.
 */
object Mapper {

    fun gameStateName(state: Int): String =
            gameStateToString(state)

    fun eventName(event: Int): String =
            eventToString(event)

    fun toWordResultModel(stats: QuestionStats): QuestionStatsUIModel =
            toWordResultModel2(stats)

    fun toRecordModel(result: GuessResponse, questionId: Int, record: Int): GuessResultUIModel =
            toRecordModel2(result, questionId, record)

    fun toQuestionModel(question: Question, resultTimer: Int,
                        reactionTimeout: Int,
                        resultTimeout: Int): QuestionUIModel =
            toQuestionModel2(question, resultTimer,
                    reactionTimeout,
                    resultTimeout)

    fun toWinnerModel(winner: Winner): WinnerItem =
            toWinnerModel2(winner)

    fun toWinnerModels(list: MutableList<Winner>): List<WinnerItem> =
            toWinnerModels2(list)

    /**
     * Codes outside the five known values are not rejected; they come back as a labelled string
     * with the raw number, e.g. 25 gives "Unknown GameState 25".
     */
    private fun gameStateToString(state: Int): String {

        return when(state) {
            10 -> "CREATED"
            20 -> "READY"
            30 -> "ON_BOARDING"
            40 -> "RUNNING"
            50 -> "FINISHED"
            else -> "Unknown GameState $state"
        }
    }

    private fun eventToString(event: Int): String {

        return when(event) {
            10 -> "NONE"
            20 -> "ROUND_WON"
            30 -> "GAME_WON"
            40 -> "EXTRA_LIFE"
            50 -> "GAME_LOST"
            60 -> "ALREADY_LOST"
            else -> "Unknown Event! $event"
        }
    }

    private fun toWordResultModel2(stats: QuestionStats): QuestionStatsUIModel =
            QuestionStatsUIModel(stats.id, stats.index, stats.question, stats.choice1, stats.choice2, stats.choice3,
                    stats.correctChoice, stats.userChoice, stats.event, stats.rewards, stats.isAnswerable)


    /**
     * The record comes from the caller rather than from the response, so the UI model shows the
     * value the presenter submitted.
     */
    private fun toRecordModel2(result: GuessResponse, questionId: Int, record: Int): GuessResultUIModel =
            GuessResultUIModel(result.invalidAttempts, record, result.indices, questionId, result.state)

    /**
     * Timer arguments arrive in seconds and are stored in milliseconds, e.g. a timeout of 10
     * becomes 10000. A null question text becomes an empty string, so the UI model never holds
     * null text.
     */
    private fun toQuestionModel2(question: Question, resultTimer: Int,
                                 reactionTimeout: Int, resultTimeout: Int): QuestionUIModel =
            QuestionUIModel(question.id, question.index, question.question ?: "", question.isAllowedToAnswer, question.choice1, question.choice2,
                    question.choice3, question.duration, resultTimer * 1000L, reactionTimeout * 1000L, resultTimeout * 1000L,
                    question.prize)

    /**
     * The list is sized up front and keeps the input order; an empty input gives an empty list.
     */
    private fun toWinnerModels2(list: MutableList<Winner>): List<WinnerItem> {
        val winners = ArrayList<WinnerItem>(list.size)
        for (item in list) {
            winners.add(toWinnerModel(item))
        }
        return winners
    }

    /**
     * The winner record is in nanoseconds and is truncated to milliseconds, e.g. 1,234,567,890 ns
     * becomes 1234 ms.
     */
    private fun toWinnerModel2(winner: Winner): WinnerItem =
            WinnerItem(winner.index, winner.username, winner.prize, TimeUnit.NANOSECONDS.toMillis(winner.record))
}
