/*
 * Builds the parameter sets for analytics events, mostly as Android Bundles and in two cases as
 * plain maps, with one function per event shape. Every function is stateless and returns a new
 * object on each call. Numeric game mode, game type, battle state and mini-game state codes are
 * converted to string labels by private lookup helpers, and any code that is not listed becomes an
 * "unknown" label. Most Boolean flags are stored as 1 or 0. Mini-game player counts and remaining
 * seconds are grouped into range labels, so those values arrive as buckets and not as exact
 * numbers.
 */
package game.trivia.android.analytics

import android.os.Bundle

object AnalyticsEventBundles {
    /**
     * Calls gameStartParams directly, so both functions always produce the same four keys, and any
     * change to gameStartParams also changes this event.
     */
    fun gameStartEvent(
        gameId: Long,
        gameType: Int,
        gameMode: Int,
        questionCount: Int,
    ): Bundle = gameStartParams(gameId, gameType, gameMode, questionCount)

    fun gameStartParams(
        gameId: Long,
        gameType: Int,
        gameMode: Int,
        questionCount: Int,
    ): Bundle {
        return Bundle().apply {
            putLong("game_id", gameId)
            // The count is stored under "question_number" here, while the finish and last-word
            // bundles store their question count under "question_count".
            putInt("question_number", questionCount)
            putString("game_mode", gameModeLabel(gameMode))
            putString("game_type", gameTypeLabel(gameType))
        }
    }

    /**
     * gameFinishEvent and gameFinishParams write the same eight keys from the same arguments, but
     * each function has its own body, so a key change must be made in both.
     */
    fun gameFinishEvent(
        gameId: Long,
        gameType: Int,
        gameMode: Int,
        questionCount: Int,
        activeVpn: Boolean,
        userLevel: Int,
        userCoins: Long,
        numberOfWords: Int,
    ): Bundle {
        return Bundle().apply {
            putLong("game_id", gameId)
            putString("game_type", gameTypeLabel(gameType))
            putString("game_mode", gameModeLabel(gameMode))

            putInt("question_count", questionCount)
            // Stored as 1 for true and 0 for false through booleanToIntInfo, as are all Boolean
            // flags in this object except the two mini-game flags in miniGameParams.
            putInt("active_vpn", booleanToIntInfo(activeVpn))
            putInt("user_state", userLevel)
            putLong("extra_coin_balance", userCoins)
            // The numberOfWords argument is stored under the key "max_invalid_attempts", and the
            // event shows only that key.
            putInt("max_invalid_attempts", numberOfWords)
        }
    }

    fun gameFinishParams(
        gameId: Long,
        gameType: Int,
        gameMode: Int,
        questionCount: Int,
        activeVpn: Boolean,
        userLevel: Int,
        userCoins: Long,
        numberOfWords: Int,
    ): Bundle {
        return Bundle().apply {
            putLong("game_id", gameId)
            putString("game_type", gameTypeLabel(gameType))
            putString("game_mode", gameModeLabel(gameMode))

            putInt("question_count", questionCount)
            putInt("active_vpn", booleanToIntInfo(activeVpn))
            putInt("user_state", userLevel)
            putLong("extra_coin_balance", userCoins)
            putInt("max_invalid_attempts", numberOfWords)
        }
    }

    /**
     * Both choice arguments are Int, and correctChoice comes before selectedChoice in the argument
     * list, so a caller that swaps them still compiles but records the two values under each
     * other's keys.
     */
    fun questionEventParams(
        gameId: Long,
        gameType: Int,
        gameMode: Int,
        questionCount: Int,
        event: Int,
        userLevel: Int,
        correctChoice: Int,
        selectedChoice: Int,
    ): Bundle {
        return Bundle().apply {
            putLong("game_id", gameId)
            putString("game_type", gameTypeLabel(gameType))
            putString("game_mode", gameModeLabel(gameMode))

            putInt("question_number", questionCount)
            putInt("event", event)
            putInt("user_state", userLevel)
            putInt("selected_choice", selectedChoice)
            putInt("correct_choice", correctChoice)
        }
    }

    /**
     * The four attempt counts are sent as raw ints without any bucketing, next to the usual game
     * id and labels.
     */
    fun wordEventParams(
        gameId: Long,
        gameType: Int,
        gameMode: Int,
        wordNumber: Int,
        event: Int,
        userLevel: Int,
        expectedAttempts: Int,
        userAttempts: Int,
        invalidAttempts: Int,
        maxInvalidAttempts: Int,
    ): Bundle {
        return Bundle().apply {
            putLong("game_id", gameId)
            putString("game_type", gameTypeLabel(gameType))
            putString("game_mode", gameModeLabel(gameMode))
            putInt("word_number", wordNumber)
            putInt("event", event)
            putInt("user_state", userLevel)

            putInt("expected_attempts", expectedAttempts)
            putInt("user_attempts", userAttempts)
            putInt("invalid_attempts", invalidAttempts)
            putInt("max_invalid_attempts", maxInvalidAttempts)
        }
    }

    fun wordNumberParams(
        gameId: Long,
        gameType: Int,
        gameMode: Int,
        wordNumber: Int,
        invalidAttempts: Int,
        maxInvalidAttempts: Int,
    ): Bundle {
        return Bundle().apply {
            putLong("game_id", gameId)
            putString("game_type", gameTypeLabel(gameType))
            putString("game_mode", gameModeLabel(gameMode))

            putInt("word_number", wordNumber)
            putInt("invalid_attempts", invalidAttempts)
            putInt("max_invalid_attempts", maxInvalidAttempts)
        }
    }

    /**
     * The flag is stored under "used_extra_life", the same key that extraLifeUsedParams uses, with
     * the value 1 or 0.
     */
    fun wordExtraLifeParams(
        gameId: Long,
        gameType: Int,
        gameMode: Int,
        wordNumber: Int,
        extraLifeUsed: Boolean,
    ): Bundle {
        return Bundle().apply {
            putLong("game_id", gameId)
            putString("game_type", gameTypeLabel(gameType))
            putString("game_mode", gameModeLabel(gameMode))
            putInt("word_number", wordNumber)
            putInt("used_extra_life", booleanToIntInfo(extraLifeUsed))
        }
    }

    fun lastWordParams(
        gameId: Long,
        gameType: Int,
        gameMode: Int,
        numberOfQuestions: Int,
        numberOfWords: Int,
        userLevel: Int,
    ): Bundle {
        return Bundle().apply {
            putLong("game_id", gameId)
            putString("game_type", gameTypeLabel(gameType))
            putString("game_mode", gameModeLabel(gameMode))
            putInt("question_count", numberOfQuestions)
            putInt("last_word_number", numberOfWords)
            putInt("user_state", userLevel)
        }
    }

    /**
     * wonLevel is stored under "user_state", the key that other functions fill from userLevel. The
     * coin amount keeps its Long type under "win_amount".
     */
    fun winParams(
        gameId: Long,
        gameType: Int,
        gameMode: Int,
        numberOfWinners: Int,
        wonLevel: Int,
        numberOfCoins: Long,
    ): Bundle {
        return Bundle().apply {
            putLong("game_id", gameId)
            putString("game_type", gameTypeLabel(gameType))
            putString("game_mode", gameModeLabel(gameMode))
            putInt("winners", numberOfWinners)
            putInt("user_state", wonLevel)
            putLong("win_amount", numberOfCoins)
        }
    }

    fun questionStateParams(
        gameId: Long,
        gameType: Int,
        gameMode: Int,
        questionCount: Int,
        userLevel: Int,
    ): Bundle {
        return Bundle().apply {
            putLong("game_id", gameId)
            putString("game_type", gameTypeLabel(gameType))
            putString("game_mode", gameModeLabel(gameMode))

            putInt("question_number", questionCount)
            putInt("user_state", userLevel)
        }
    }

    // The user state comes before the question count in the argument list.
    fun hasWonParams(
        gameId: Long,
        gameType: Int,
        gameMode: Int,
        userLevel: Int,
        numberOfQuestions: Int,
        hasWon: Boolean,
    ): Bundle {
        return Bundle().apply {
            putLong("game_id", gameId)
            putString("game_type", gameTypeLabel(gameType))
            putString("game_mode", gameModeLabel(gameMode))
            putInt("question_count", numberOfQuestions)
            putInt("user_state", userLevel)
            putInt("has_won", booleanToIntInfo(hasWon))
        }
    }

    fun promotionParams(
        gameId: Long,
        gameType: Int,
        gameMode: Int,
        url: String,
    ): Bundle {
        return Bundle().apply {
            putLong("game_id", gameId)
            putString("promotion_url", url)
            putString("game_mode", gameModeLabel(gameMode))
            putString("game_type", gameTypeLabel(gameType))
        }
    }

    /**
     * hasWonWheel is stored as "is_new_user" with the value 1 or 0. A null referrer is written as
     * an empty string, so the "referrer" key is always present.
     */
    fun newUserParams(
        hasWonWheel: Boolean,
        userReferrer: String?,
    ): Bundle {
        return Bundle().apply {
            putInt("is_new_user", booleanToIntInfo(hasWonWheel))
            putString("referrer", userReferrer ?: "")
        }
    }

    /**
     * This bundle has no game type or game mode labels. userLevel is stored under "guess_state",
     * numberOfWords under "max_invalid_attempts" and guessCount under "network_delay".
     */
    fun letterGuessParams(
        gameId: Long,
        wordNumber: Int,
        userLevel: Int,
        invalidAttempts: Int,
        numberOfWords: Int,
        letter: String,
        guessCount: Int,
    ): Bundle {
        return Bundle().apply {
            putLong("game_id", gameId)
            putInt("word_number", wordNumber)
            putInt("guess_state", userLevel)
            putInt("invalid_attempts", invalidAttempts)
            putInt("max_invalid_attempts", numberOfWords)
            putString("letter", letter)
            putInt("network_delay", guessCount)
        }
    }

    /**
     * The Boolean argument named numberOfWords is the flag that is stored under "used_extra_life"
     * as 1 or 0.
     */
    fun extraLifeUsedParams(
        gameId: Long,
        gameType: Int,
        gameMode: Int,
        numberOfWords: Boolean,
    ): Bundle {
        return Bundle().apply {
            putLong("game_id", gameId)
            putString("game_type", gameTypeLabel(gameType))
            putInt("used_extra_life", booleanToIntInfo(numberOfWords))
            putString("game_mode", gameModeLabel(gameMode))
        }
    }

    fun toggleStatusParams(toggleStatus: Boolean): Bundle {
        return Bundle().apply {
            putInt("toggle_status", booleanToIntInfo(toggleStatus))
        }
    }

    fun ratingParams(rating: Int): Bundle {
        return Bundle().apply {
            putInt("rating", rating)
        }
    }

    /**
     * Takes an Int, while the finish bundles store "extra_coin_balance" as a Long.
     */
    fun coinBalanceParams(numberOfCoins: Int): Bundle {
        return Bundle().apply {
            putInt("extra_coin_balance", numberOfCoins)
        }
    }

    /**
     * Holds the same single key as coinBalanceParams, but as a Map<String, Any>, which is the type
     * that Analytics.trackScreen accepts for screen data.
     */
    fun coinBalanceMap(numberOfCoins: Int): Map<String, Any> = mutableMapOf(
        "extra_coin_balance" to numberOfCoins,
    )

    fun battleStateParams(state: Int): Bundle {
        return Bundle().apply {
            putString("battle_state", battleStateLabel(state))
        }
    }

    fun notificationParams(
        position: Int,
        trackPushNotification: Boolean,
    ): Bundle {
        return Bundle().apply {
            putInt("position", position)
            putInt("has_notification", booleanToIntInfo(trackPushNotification))
        }
    }

    fun promotionUrlParams(url: String): Bundle {
        return Bundle().apply {
            putString("promotion_url", url)
        }
    }

    fun balanceMap(balance: Long): Map<String, Any> = mutableMapOf(
        "balance" to balance,
    )

    fun miniGameStateParams(
        state: Int,
        availableGames: Int,
        position: Int,
    ): Bundle {
        return Bundle().apply {
            putString("mini_game_state", miniGameStateLabel(state))
            // These two keys use hyphens, unlike the underscore keys everywhere else, so anything
            // that reads them must match the exact spelling.
            putInt("available-games", availableGames)
            putInt("vertical-position", position)
        }
    }

    fun gamePositionParams(
        gameMode: Int,
        gameType: Int,
        position: String,
    ): Bundle {
        return Bundle().apply {
            putString("game_mode", gameModeLabel(gameMode))
            putString("game_type", gameTypeLabel(gameType))
            putString("position", position)
        }
    }

    /**
     * The two mini-game flags are stored as real Booleans with putBoolean and not as 1 or 0. The
     * prize and id stay Long, and the player count and remaining time are turned into range
     * labels.
     */
    fun miniGameParams(
        gameName: String,
        isPromoted: Boolean,
        isSpecial: Boolean,
        state: Int,
        coins: Long,
        participantsCount: Long,
        durationSec: Long,
        gameId: Long,
        position: String,
        screenName: String,
    ): Bundle {
        return Bundle().apply {
            putString("mini_game_name", gameName)
            putBoolean("mini_game_is_promoted", isPromoted)
            putBoolean("mini_game_is_special", isSpecial)
            putString("mini_game_state", miniGameStateLabel(state))
            putLong("mini_game_prize", coins)
            // The player count goes through coinRangeLabel. For example, 250 players are reported
            // as "0.1k-0.5k".
            putString("mini_game_numbers_of_players", coinRangeLabel(participantsCount))
            // The remaining seconds go through durationLabel. For example, 1500 seconds is 25
            // minutes and is reported as "20m-30m".
            putString("mini_game_time_remaining_sec", durationLabel(durationSec))
            putLong("mini_game_id", gameId)
            putString("position", position)
            putString("screen_name", screenName)
        }
    }

    fun luckyLetterParams(
        gameId: Long,
        luckyLetter: String,
    ): Bundle {
        return Bundle().apply {
            putLong("game_id", gameId)
            putString("lucky_letter", luckyLetter)
        }
    }

    fun luckyLettersParams(
        gameId: Long,
        gameType: Int,
        gameMode: Int,
        wordNumber: Int,
        length: Int,
        numberOfSuccessfulLetters: Int,
        state: Int,
    ): Bundle {
        return Bundle().apply {
            putLong("game_id", gameId)
            putString("game_type", gameTypeLabel(gameType))
            putString("game_mode", gameModeLabel(gameMode))
            putInt("word_number", wordNumber)
            putInt("word_letters", length)
            putInt("lucky_letters", numberOfSuccessfulLetters)
            putInt("user_state", state)
        }
    }

    /**
     * coinCount is stored as the Double "price", daysBeforeForecast as "quantity" and market as a
     * plain string.
     */
    fun purchaseParams(
        coinCount: Double,
        daysBeforeForecast: Int,
        market: String,
    ): Bundle {
        return Bundle().apply {
            putDouble("price", coinCount)
            putInt("quantity", daysBeforeForecast)
            putString("market", market)
        }
    }

    private fun booleanToIntInfo(value: Boolean): Int = if (value) 1 else 0

    /**
     * The ranges are closed and share their end points, and when takes the first match, so a
     * boundary value falls into the lower bucket: 100 gives "0-0.1k" and 500 gives "0.1k-0.5k".
     * Negative values match no range and fall through to "+50k", as does any value above 50000.
     */
    private fun coinRangeLabel(value: Long): String {
        return when {
            value in 0..100 -> "0-0.1k"
            value in 100..500 -> "0.1k-0.5k"
            value in 500..1000 -> "0.5k-1k"
            value in 1000..2000 -> "1k-2k"
            value in 2000..5000 -> "2k-5k"
            value in 5000..10000 -> "5k-10k"
            value in 10000..20000 -> "10k-20k"
            value in 20000..50000 -> "20k-50k"
            else -> "+50k"
        }
    }

    private fun durationLabel(value: Long): String {
        // Float division keeps fractions. For example, 90 seconds becomes 1.5 minutes.
        val minutes: Float = value / 60F
        return when {
            // Negative minutes give "0m". Everything from 0 through 300 seconds gives "5m", and
            // because shared end points go to the lower bucket, exactly 600 seconds (10.0 minutes)
            // gives "5m-10m". Anything above 86400 seconds gives "+1440m".
            minutes < 0 -> "0m"
            minutes in 0F..5F -> "5m"
            minutes in 5F..10F -> "5m-10m"
            minutes in 10F..15F -> "10m-15m"
            minutes in 15F..20F -> "15m-20m"
            minutes in 20F..30F -> "20m-30m"
            minutes in 30F..45F -> "30m-45m"
            minutes in 45F..60F -> "45m-60m"
            minutes in 60F..90F -> "60m-90m"
            minutes in 90F..120F -> "90m-120m"
            minutes in 120F..180F -> "120m-180m"
            minutes in 180F..240F -> "180m-240m"
            minutes in 240F..300F -> "240m-300m"
            minutes in 300F..360F -> "300m-360m"
            minutes in 360F..540F -> "360m-540m"
            minutes in 540F..720F -> "540m-720m"
            minutes in 720F..1440F -> "720m-1440m"
            else -> "+1440m"
        }
    }

    private fun battleStateLabel(value: Int): String {
        // Code 6 and every other code that is not listed give "state_unknown".
        return when(value) {
            1 -> "state_turn_to_select_game"
            2 -> "state_turn_to_play"
            3 -> "state_opponent_turn"
            4 -> "state_finished"
            5 -> "state_invitation"
            7 -> "state_winner"
            8 -> "state_timeout_winner"
            9 -> "state_loser"
            10 -> "state_timeout_loser"
            11 -> "state_draw"
            else -> "state_unknown"
        }
    }

    private fun gameModeLabel(value: Int): String {
        // Only 10, 20 and 30 have names. Any other mode code, including 0, is reported as
        // "unknown".
        return when(value) {
            10 -> "normal"
            20 -> "marathon"
            30 -> "jet"
            else -> "unknown"
        }
    }

    private fun miniGameStateLabel(value: Int): String {
        // The known states are multiples of ten from 10 to 50. Any other value becomes "unknown".
        return when(value) {
            10 -> "created"
            20 -> "ready"
            30 -> "on-board"
            40 -> "running"
            50 -> "finished"
            else -> "unknown"
        }
    }

    private fun gameTypeLabel(type: Int): String {
        // Only 10 and 20 have names. Any other type code is reported as "unknown".
        return when (type) {
            10 -> "trivia"
            20 -> "words"
            else -> "unknown"
        }
    }
}
