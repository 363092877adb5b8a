/*
 * Builds the Bundle of parameters for each analytics event. Each function either passes its
 * arguments to a shared AnalyticsEventBundles helper or hands key and value pairs to the private
 * bundle(), which picks the Bundle setter from each value's runtime type. The Kotlin parameter
 * type therefore decides which getter a reader of the bundle must use.
 */
package game.trivia.android.analytics

import android.os.Bundle

/**
 * Parameter bundles for the events AnalyticsManager logs. Those that AnalyticsEventBundles builds
 * come from there; the rest carry each argument under its snake_case name, booleans as 1 or 0 as
 * AnalyticsEventBundles writes them.
 */
object EventBundles {
    /**
     * usedLives = true is stored as putInt("used_lives", 1), not as a boolean.
     */
    fun gameWon(gameId: Long, position: Int, lives: Int, usedLives: Boolean) = bundle("game_id" to gameId, "position" to position, "lives" to lives, "used_lives" to usedLives)
    /**
     * answersTime is a Long and goes through putLong, while wordsTime is an Int and goes through
     * putInt, so they are read back with getLong and getInt respectively.
     */
    fun gameOnboarded(gameId: Long, position: Int, round: Int, lives: Int, hasWon: Boolean, score: Int, answersTime: Long, wordsTime: Int) = bundle("game_id" to gameId, "position" to position, "round" to round, "lives" to lives, "has_won" to hasWon, "score" to score, "answers_time" to answersTime, "words_time" to wordsTime)
    fun gameWordsWheelReceived(gameId: Long, luckyLetter: String) = AnalyticsEventBundles.luckyLetterParams(gameId, luckyLetter)
    fun gameWordReceived(gameId: Long, position: Int, round: Int, lives: Int, reward: Int, luckyLetters: Int, earlyBirdLetters: Int) = bundle("game_id" to gameId, "position" to position, "round" to round, "lives" to lives, "reward" to reward, "lucky_letters" to luckyLetters, "early_bird_letters" to earlyBirdLetters)
    /**
     * prize_points is written with putLong because prizePoints is a Long, unlike the Int reward
     * beside it.
     */
    fun gameWinnersReceived(gameId: Long, position: Int, round: Int, lives: Int, reward: Int, prizePoints: Long) = bundle("game_id" to gameId, "position" to position, "round" to round, "lives" to lives, "reward" to reward, "prize_points" to prizePoints)
    fun gameQuestionReceived(gameId: Long, position: Int, batchPosition: Int, livesAtStart: Int, question: Int) = bundle("game_id" to gameId, "position" to position, "batch_position" to batchPosition, "lives_at_start" to livesAtStart, "question" to question)
    fun gameWordGuess(gameId: Long, position: Int, round: Int, lives: Int, reward: Int, letter: String, points: Int) = bundle("game_id" to gameId, "position" to position, "round" to round, "lives" to lives, "reward" to reward, "letter" to letter, "points" to points)
    /**
     * Ten keys; lives and lives_used are separate counts, both stored as ints.
     */
    fun gameWordStatsReceived(gameId: Long, position: Int, round: Int, reward: Int, lives: Int, livesUsed: Int, winners: Int, joined: Int, roundStartIn: Int, localForm: Int) = bundle("game_id" to gameId, "position" to position, "round" to round, "reward" to reward, "lives" to lives, "lives_used" to livesUsed, "winners" to winners, "joined" to joined, "round_start_in" to roundStartIn, "local_form" to localForm)
    fun gameQuestionStatReceived(gameId: Long, position: Int, round: Int, lives: Int, livesUsed: Int, joined: Int, roundStartIn: Int, localForm: Int) = bundle("game_id" to gameId, "position" to position, "round" to round, "lives" to lives, "lives_used" to livesUsed, "joined" to joined, "round_start_in" to roundStartIn, "local_form" to localForm)
    fun gameQuestionAnswered(gameId: Long, position: Int, lives: Int, livesUsed: Int) = bundle("game_id" to gameId, "position" to position, "lives" to lives, "lives_used" to livesUsed)
    /**
     * Same four keys and types as gameQuestionAnswered, so the bundle alone cannot tell the two
     * apart.
     */
    fun gameQuestionAnswerError(gameId: Long, position: Int, lives: Int, livesUsed: Int) = bundle("game_id" to gameId, "position" to position, "lives" to lives, "lives_used" to livesUsed)
    fun gamePromotionPopupReceived(gameId: Long, position: Int, batchPosition: Int, url: String) = bundle("game_id" to gameId, "position" to position, "batch_position" to batchPosition, "url" to url)
    /**
     * hasWon is stored under has_won as 1 or 0.
     */
    fun gameEliminated(gameId: Long, position: Int, round: Int, reward: Int, hasWon: Boolean) = bundle("game_id" to gameId, "position" to position, "round" to round, "reward" to reward, "has_won" to hasWon)
    fun gameFinished(gameId: Long, position: Int, round: Int, lives: Int, reward: Int, hasWon: Boolean) = bundle("game_id" to gameId, "position" to position, "round" to round, "lives" to lives, "reward" to reward, "has_won" to hasWon)
    fun gameQuited(gameId: Long, position: Int, round: Int, lives: Int, reward: Int, questionNumber: Int) = bundle("game_id" to gameId, "position" to position, "round" to round, "lives" to lives, "reward" to reward, "question_number" to questionNumber)
    fun ratingSubmitted(rating: Int) = AnalyticsEventBundles.ratingParams(rating)
    fun homeExtraLifeClicked(coins: Int) = AnalyticsEventBundles.coinBalanceParams(coins)
    fun extraLifePurchaseItemClicked(denomination: Double, coins: Int, source: String) = AnalyticsEventBundles.purchaseParams(denomination, coins, source)
    fun pushStatus(status: Boolean) = AnalyticsEventBundles.toggleStatusParams(status)
    fun login(isNewUser: Boolean, referrer: String?) = AnalyticsEventBundles.newUserParams(isNewUser, referrer)
    /**
     * position is a String here, so it is written with putString, unlike the Int position of the
     * game events.
     */
    fun homeShowInfoVisited(id: Int, wins: Int, position: String) = bundle("id" to id, "wins" to wins, "position" to position)
    /**
     * extra and liked become 1 or 0; question, words, followers and friends are Longs and use
     * putLong.
     */
    fun miniGamesInfoVisited(gameName: String, extra: Boolean, liked: Boolean, prizePool: Int, question: Long, words: Long, followers: Long, friends: Long, position: String, screenName: String) = bundle("game_name" to gameName, "extra" to extra, "liked" to liked, "prize_pool" to prizePool, "question" to question, "words" to words, "followers" to followers, "friends" to friends, "position" to position, "screen_name" to screenName)
    fun miniGamesShowMore(actives: Int, upcomings: Int, recaps: Int) = bundle("actives" to actives, "upcomings" to upcomings, "recaps" to recaps)
    /**
     * The win flag is stored under won, not under has_won as in gameFinished.
     */
    fun gameParticipated(gameId: Long, position: Int, round: Int, lives: Int, won: Boolean, score: Int, prize: Long, points: Int) = bundle("game_id" to gameId, "position" to position, "round" to round, "lives" to lives, "won" to won, "score" to score, "prize" to prize, "points" to points)
    fun gameUsedCoins(gameId: Long, position: Int, round: Int, lives: Int, points: Int, guessed: Int) = bundle("game_id" to gameId, "position" to position, "round" to round, "lives" to lives, "points" to points, "guessed" to guessed)
    fun roundStart(gameId: Long, position: Int, round: Int, lives: Int, mistakes: Int, maxMistakes: Int) = bundle("game_id" to gameId, "position" to position, "round" to round, "lives" to lives, "mistakes" to mistakes, "max_mistakes" to maxMistakes)
    fun battleProfileBattleInfoVisited(back: Int) = bundle("back" to back)
    fun homeBattleBannerClicked(notificationId: Int, prebattle: Boolean) = AnalyticsEventBundles.notificationParams(notificationId, prebattle)
    fun gamePromotionPopupClosed(url: String) = AnalyticsEventBundles.promotionUrlParams(url)

    /**
     * Keys are written in argument order; a repeated key would keep its last value, since each put
     * replaces the earlier entry.
     */
    private fun bundle(vararg params: Pair<String, Any?>) = Bundle().apply {
        // Anything that is not a Long, Int or Boolean is cast to String?, so a null value is
        // stored as a null string and a value of any other type makes the cast throw
        // ClassCastException.
        for ((key, value) in params) when (value) {
            is Long -> putLong(key, value)
            is Int -> putInt(key, value)
            is Boolean -> putInt(key, if (value) 1 else 0)
            else -> putString(key, value as String?)
        }
    }
}
