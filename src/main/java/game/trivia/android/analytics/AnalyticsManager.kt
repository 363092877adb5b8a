/*
 * Keeps one shared AnalyticsManager that sends named analytics events to every registered
 * Analytics agent. Each public log method pairs a fixed event name with a Bundle built by
 * EventBundles, or with null when the event has no parameters. It hands both to the private
 * logEvent, which forwards them to the agents in the order they were added. Agents must be
 * registered through addAgent before events are logged: an event logged while the list is empty
 * reaches no one and is not kept. applyConfig and resetToGuest change the crash-reporting user and
 * each agent's identity, while setUserId and trackScreen only reach the agents.
 */
package game.trivia.android.analytics

import android.app.Activity
import android.os.Bundle
import game.trivia.android.constants.SessionPreferences
import game.trivia.android.utils.CrashReporting

//contains all available analytic events
class AnalyticsManager private constructor(){

    /**
     * Every accessor below returns the same lazily built object, so callers from Kotlin or Java
     * share one agent list.
     */
    companion object {

        @JvmStatic
        val INSTANCE: AnalyticsManager by lazy { AnalyticsManager() }

        /**
         * Kotlin and Java callers can use this accessor or any of the four below; all of them give
         * back INSTANCE.
         */
        @JvmStatic
        fun getInstance() = INSTANCE
        fun getInstanceLazy() = INSTANCE
        fun instance() = INSTANCE
        /**
         * Without this JvmName, the getter of the property instance would compile to
         * getInstance(), which would clash with the function above on the JVM.
         */
        @get:JvmName("instanceValue")
        val instance get() = INSTANCE
        /**
         * Renamed for the same reason: the default getter getInstanceLazy() would collide with the
         * function getInstanceLazy().
         */
        @get:JvmName("instanceLazyValue")
        val instanceLazy get() = INSTANCE

    }

    //store all agents that should send the event
    private val agents = mutableListOf<Analytics>()

    /**
     * Logs of game Won
     */
    fun logGameWon(gameId: Long, position: Int, lives: Int, usedLives: Boolean) {
        // All game events take gameId as their first argument. EventBundles turns the typed values
        // into a Bundle, and the string here is the event name every agent receives.
        logEvent("game_won", EventBundles.gameWon(gameId, position, lives, usedLives))
    }

    /**
     * Logs of game onboarded
     */
    fun logGameOnboarded(gameId: Long, position: Int, round: Int, lives: Int, hasWon: Boolean,
                         score: Int, answersTime: Long, wordsTime: Int) {
        // The argument order must match EventBundles.gameOnboarded exactly. The Int and Long
        // parameters are positional, so swapping two of the same type would compile and log wrong
        // values.
        logEvent("game_onboarded", EventBundles.gameOnboarded(gameId, position, round, lives, hasWon, score,
                answersTime, wordsTime))
    }

    /**
     * Logs of game words wheel received
     */
    fun logGameWordsWheelReceived(gameId: Long, luckyLetter: String) {
        logEvent("game_words_wheel_received", EventBundles.gameWordsWheelReceived(gameId, luckyLetter))
    }

    /**
     * Logs of game word received
     */
    fun logGameWordReceived(gameId: Long, position: Int, round: Int, lives: Int, reward: Int,
                            luckyLetters: Int, earlyBirdLetters: Int) {
        logEvent("game_word_received", EventBundles.gameWordReceived(gameId, position, round, lives, reward,
                luckyLetters, earlyBirdLetters))
    }

    /**
     * Logs of game winners received
     */
    fun logGameWinnersReceived(gameId: Long, position: Int, round: Int, lives: Int, reward: Int,
                               prizePoints: Long) {
        logEvent("game_winners_received", EventBundles.gameWinnersReceived(gameId, position, round, lives,
                reward, prizePoints))
    }

    /**
     * Logs of game question received
     */
    fun logGameQuestionReceived(gameId: Long, position: Int, batchPosition: Int,
                                livesAtStart: Int, question: Int) {
        logEvent("game_question_received", EventBundles.gameQuestionReceived(gameId, position, batchPosition,
                livesAtStart, question))
    }

    /**
     * Logs of game word guess
     */
    fun logGameWordGuess(gameId: Long, position: Int, round: Int, lives: Int, reward: Int, letter: String,
                         points: Int) {
        logEvent("game_word_guess", EventBundles.gameWordGuess(gameId, position, round, lives, reward, letter,
                points))
    }

    /**
     * Logs of game word stats received
     */
    fun logGameWordStatsReceived(gameId: Long, position: Int, round: Int, reward: Int, lives: Int,
                                 livesUsed: Int, winners: Int, joined: Int,
                                 roundStartIn: Int, localForm: Int) {
        // Ten positional values are forwarded. Note that reward comes before lives here, while
        // most other game events pass lives before reward.
        logEvent("game_word_stats_received", EventBundles.gameWordStatsReceived(gameId, position, round,
                reward, lives, livesUsed, winners, joined, roundStartIn, localForm))
    }

    /**
     * Logs of game question stat received
     */
    fun logGameQuestionStatReceived(gameId: Long, position: Int, round: Int, lives: Int, livesUsed: Int,
                                    joined: Int, roundStartIn: Int, localForm: Int) {
        logEvent("game_question_stat_received", EventBundles.gameQuestionStatReceived(gameId, position, round,
                lives, livesUsed, joined, roundStartIn, localForm))
    }

    /**
     * Logs of game question answered
     */
    fun logGameQuestionAnswered(gameId: Long, position: Int, lives: Int, livesUsed: Int) {
        logEvent("game_question_answered", EventBundles.gameQuestionAnswered(gameId, position, lives,
                livesUsed))
    }

    /**
     * Logs of game question answer error
     */
    fun logGameQuestionAnswerError(gameId: Long, position: Int, lives: Int, livesUsed: Int) {
        logEvent("game_question_answer_error", EventBundles.gameQuestionAnswerError(gameId, position, lives,
                livesUsed))
    }

    /**
     * Logs of game promotion popup received
     */
    fun logGamePromotionPopupReceived(gameId: Long, position: Int, batchPosition: Int, url: String) {
        logEvent("game_promotion_popup_received", EventBundles.gamePromotionPopupReceived(gameId, position,
                batchPosition, url))
    }

    /**
     * Logs of game eliminated
     */
    fun logGameEliminated(gameId: Long, position: Int, round: Int, reward: Int,
                          hasWon: Boolean) {
        logEvent("game_eliminated", EventBundles.gameEliminated(gameId, position, round, reward, hasWon))
    }

    /**
     * Logs of game finished
     */
    fun logGameFinished(gameId: Long, position: Int, round: Int, lives: Int, reward: Int,
                        hasWon: Boolean) {
        logEvent("game_finished", EventBundles.gameFinished(gameId, position, round, lives, reward, hasWon))
    }

    /**
     * Logs of game quited
     */
    fun logGameQuited(gameId: Long, position: Int, round: Int, lives: Int, reward: Int,
                      questionNumber: Int) {
        logEvent("game_quited", EventBundles.gameQuited(gameId, position, round, lives, reward, questionNumber))
    }

    /**
     * Logs of user logout
     */
    fun logProfileLogout() {
        // A null bundle marks a parameterless event; each agent receives null as is, and this
        // class does not build an empty Bundle.
        logEvent("profile_logout", null)
    }

    /**
     * Logs of home TwitterClicked
     */
    fun logHomeTwitterClicked() {
        logEvent("home_twitter_clicked", null)
    }

    /**
     * Logs of HomeInstagramClicked
     */
    fun logHomeInstagramClicked() {
        logEvent("home_instagram_clicked", null)
    }

    /**
     * Logs of home contact us clicked
     */
    fun logHomeContactUsClicked() {
        logEvent("home_contact_us_clicked", null)
    }

    /**
     * Logs of HomeFaqClicked
     */
    fun logHomeFaqClicked() {
        logEvent("home_faq_clicked", null)
    }

    /**
     * Logs of HomeInviteFriendsClicked
     */
    fun logHomeInviteFriendsClicked() {
        logEvent("home_invite_friends_clicked", null)
    }

    /**
     * Logs of LoginTermsConditionClicked
     */
    fun logLoginTermsConditionClicked() {
        // The event name holds an '&' and is passed unchanged; this class applies no renaming or
        // character filtering to names.
        logEvent("login_terms&condition_clicked", null)
    }

    /**
     * Logs of ShowRating
     */
    fun logShowRating() {
        logEvent("show_rating", null)
    }

    /**
     * Logs of rating Submitted
     */
    fun logRatingSubmitted(rating: Int) {
        logEvent("rating_submitted", EventBundles.ratingSubmitted(rating))
    }

    /**
     * Logs of BattleLimitationPopupReceived
     */
    fun logBattleLimitationPopupReceived() {
        logEvent("battle_limitation_popup_received", null)
    }

    /**
     * Logs of BattleProfileBattleAccepted
     */
    fun logBattleProfileBattleAccepted() {
        logEvent("battle_profile_battle_accepted", null)
    }

    /**
     * Logs of BattleProfileBattleRejected
     */
    fun logBattleProfileBattleRejected() {
        logEvent("battle_profile_battle_rejected", null)
    }

    /**
     * Logs of BattleProfileRandomPlayerClicked
     */
    fun logBattleProfileRandomPlayerClicked() {
        logEvent("battle_profile_random_player_clicked", null)
    }

    /**
     * Logs of BattleProfileFriendsPlayerClicked
     */
    fun logBattleProfileFriendsPlayerClicked() {
        logEvent("battle_profile_friends_player_clicked", null)
    }

    /**
     * Logs of HomeProfilePageClicked
     */
    fun logHomeProfilePageClicked() {
        logEvent("home_profile_page_clicked", null)
    }

    /**
     * Logs of HomeExtraLifeClicked
     */
    fun logHomeExtraLifeClicked(coins: Int) {
        logEvent("home_extra_life_clicked", EventBundles.homeExtraLifeClicked(coins))
    }

    /**
     * Logs of ExtraLifePurchaseItemClicked
     */
    fun logExtraLifePurchaseItemClicked(denomination: Double, coins: Int) {
        // The third argument is always the fixed string "cafePurchase", so every event of this
        // kind carries that same value whatever screen calls it.
        logEvent("extra_life_purchase_item_clicked",
                EventBundles.extraLifePurchaseItemClicked(denomination, coins, "cafePurchase"))
    }

    /**
     * Logs of ExtraLifeShareUsername
     */
    fun logExtraLifeShareUsername() {
        logEvent("extra_life_share_username", null)
    }

    /**
     * Logs of LoginSetReferreer
     */
    fun logLoginSetReferreer() {
        logEvent("login_set_referreer", null)
    }

    /**
     * Logs of ForceupdateClaimClicked
     */
    fun logForceupdateClaimClicked() {
        logEvent("forceupdate_claim_clicked", null)
    }

    /**
     * Logs of CashoutMoneyRedeemClicked
     */
    fun logCashoutMoneyRedeemClicked() {
        logEvent("cashout_money_redeem_clicked", null)
    }

    /**
     * Logs of CashoutTransactionHistoryClicked
     */
    fun logCashoutTransactionHistoryClicked() {
        logEvent("cashout_transaction_history_clicked", null)
    }

    /**
     * Logs of HomeMinigamesNotificationBadgeReceived
     */
    fun logHomeMinigamesNotificationBadgeReceived() {
        logEvent("home_minigames_notification_badge_received", null)
    }

    /**
     * Logs of ProfileTypePushStatus
     */
    fun logProfileTypePushStatus(status: Boolean) {
        // This event and the next one share the pushStatus bundle builder, so only the event name
        // tells the two push settings apart.
        logEvent("profile_type_push_status", EventBundles.pushStatus(status))
    }

    /**
     * Logs of ProfileJetqPushStatus
     */
    fun logProfileJetqPushStatus(status: Boolean) {
        logEvent("profile_jetq_push_status", EventBundles.pushStatus(status))
    }

    /**
     * Logs of Login
     */
    fun logLogin(isNewUser: Boolean, referrer: String?) {
        // The referrer may be null and is passed on as is; how a null referrer is stored is
        // decided by EventBundles.login.
        logEvent("login", EventBundles.login(isNewUser, referrer))
    }

    /**
     * Logs of HomeShowInfoVisited
     */
    fun logHomeShowInfoVisited(id: Int, wins: Int, position: String) {
        logEvent("home_show_info_visited", EventBundles.homeShowInfoVisited(id, wins, position))
    }

    /**
     * Logs of MiniGamesInfoVisited
     */
    fun logMiniGamesInfoVisited(gameName: String, extra: Boolean, liked: Boolean,
                                      prizePool: Int, question: Long, words: Long,
                                      followers: Long, friends: Long,
                                      position: String, screenName: String) {
        logEvent("mini_games_info_visited", EventBundles.miniGamesInfoVisited(gameName, extra, liked, prizePool,
                question, words, followers, friends, position, screenName))
    }

    /**
     * Logs of MiniGamesShowMore
     */
    fun logMiniGamesShowMore(actives: Int, upcomings: Int, recaps: Int) {
        logEvent("mini_games_show_more", EventBundles.miniGamesShowMore(actives, upcomings, recaps))
    }

    /**
     * Logs of GameParticipated
     */
    fun logGameParticipated(gameId: Long, position: Int, round: Int, lives: Int, won: Boolean,
                            score: Int, prize: Long, points: Int) {
        logEvent("game_participated", EventBundles.gameParticipated(gameId, position, round, lives, won, score,
                prize, points))
    }

    /**
     * Logs of GameUsedCoins
     */
    fun logGameUsedCoins(gameId: Long, position: Int, round: Int, lives: Int, points: Int,
                         guessed: Int) {
        logEvent("game_used_coins", EventBundles.gameUsedCoins(gameId, position, round, lives, points, guessed))
    }

    /**
     * Logs of a word round start (the extra life that brings the player back into the game)
     */
    fun logRoundStart(gameId: Long, position: Int, round: Int, lives: Int, mistakes: Int, maxMistakes: Int) {
        // The event name sent is "game_round_start", which does not follow the method name.
        // Analytics dashboards must look for this string.
        logEvent("game_round_start", EventBundles.roundStart(gameId, position, round, lives, mistakes, maxMistakes))
    }

    /**
     * Logs of BattleProfileBattleInfoVisited
     */
    fun logBattleProfileBattleInfoVisited(back: Int) {
        logEvent("battle_profile_battle_info_visited", EventBundles.battleProfileBattleInfoVisited(back))
    }

    /**
     * Logs of BattleProfileLeaderboardClicked
     */
    fun logBattleProfileLeaderboardClicked() {
        logEvent("battle_profile_leaderboard_clicked", null)
    }

    /**
     * Logs of BattleProfileRulesIconClicked
     */
    fun logBattleProfileRulesIconClicked() {
        logEvent("battle_profile_rules_icon_clicked", null)
    }

    /**
     * Logs of HomeBattleBannerClicked
     */
    fun logHomeBattleBannerClicked(notificationId: Int, prebattle: Boolean) {
        logEvent("home_battle_banner_clicked", EventBundles.homeBattleBannerClicked(notificationId, prebattle))
    }

    /**
     * Logs of GamePromotionPopupClosed
     */
    fun logGamePromotionPopupClosed(url: String) {
        logEvent("game_promotion_popup_closed", EventBundles.gamePromotionPopupClosed(url))
    }


    //Analytic API START

    fun addAgent(agent: Analytics) {
        // Nothing stops duplicates: adding the same agent twice makes it receive every later event
        // twice. The order of addition becomes the order of dispatch.
        agents += agent
    }

    /**
     * The crash-reporting user is set even when no agent is registered. Each agent then receives
     * the same SessionPreferences object to identify the user its own way.
     */
    fun applyConfig(config: SessionPreferences) {
        CrashReporting.setUser(config.username, config.userId)
        agents.forEach { it.identifyUser(config) }
    }

    /**
     * Unlike applyConfig, this leaves the crash-reporting user unchanged, so the two can disagree
     * until applyConfig or resetToGuest runs.
     */
    fun setUserId(id: Long) {
        agents.forEach { it.setUserId(id) }
    }

    fun resetToGuest() {
        // The crash-reporting user becomes the literal "##GUEST##" with id 0L, and each agent
        // drops its identified user.
        CrashReporting.setUser("##GUEST##", 0L)
        agents.forEach { it.clearUser() }
    }

    /**
     * The same Bundle reference goes to every agent in turn, so a change one agent makes to it is
     * visible to the agents after it. With no agents the call does nothing.
     */
    private fun logEvent(name: String, bundle: Bundle?) {
        agents.forEach { it.logEvent(name, bundle) }
    }

    //Analytic API END

    fun trackScreen(activity: Activity, screenName: String, screenData: MutableMap<String, Any> = mutableMapOf()) {
        // The default screenData is a new empty map on each call, because Kotlin evaluates default
        // arguments per call. That single map is shared by all agents for this call.
        agents.forEach { it.trackScreen(activity, screenName, screenData) }
    }
}
