/*
 * Persists the signed-in user's session as separate keys in a BasePreferences store and rebuilds
 * model objects from them. Getters such as cashBalance, streak and profile read those keys with
 * defaults, while saveProfile splits a Profile across the private save helpers and saveBalance, so
 * each reader's key strings must match its writer's. clearSession removes identity, streak and
 * invite keys but keeps balances, payment method, mini game, sound and rating settings. onUpgrade
 * deletes keys from an earlier layout.
 */
package game.trivia.android.constants

import android.content.Context
import game.trivia.android.audio.SoundPlayer
import game.trivia.android.network.api.models.core.Invitation
import game.trivia.android.network.api.models.core.MiniGame
import game.trivia.android.network.api.models.core.PaymentMethod
import game.trivia.android.network.api.models.core.Prize
import game.trivia.android.network.api.models.core.Profile
import game.trivia.android.network.api.models.core.Streak
import game.trivia.android.network.api.models.core.StreakDetail
import common.android.core.prefs.BasePreferences

class SessionPreferences(
    context: Context
) : BasePreferences(context) {
    override fun getName(): String {
        return "session_info_preferences"
    }

    override fun getVersion(): Int {
        return 2
    }

    /**
     * Both version numbers are ignored: every upgrade removes the same eight keys, none of which
     * this class still reads or writes.
     */
    override fun onUpgrade(oldVersion: Int, newVersion: Int) {
        remove("extra_lives_count")
        remove("user_balance")
        remove("user_coin_balance")
        remove("weekly_rank")
        remove("cash_out_enabled")
        remove("user_avatar")
        remove("phone_hash_code")
        remove("confirmation_code")
    }

    /**
     * Writes coin_amount, which coinBalance reads back as the type-1 Prize.
     */
    var coinAmount: Long
        get() = 0
        set(value) { putLong("coin_amount", value) }


    /**
     * Null until savePhoneNumber runs, and again after clearSession.
     */
    val phoneNumber: String?
        get() = getString("phone_number", null)

    fun savePhoneNumber(phone: String) = putString("phone_number", phone)

    /**
     * Type-0 Prize built from cash_amount and cash_name; with nothing saved, the amount is 0.
     */
    val cashBalance: Prize
        get() = Prize(
            getLong("cash_amount", 0L),
            0,
            getString("cash_name", "") ?: ""
        )

    /**
     * Null until saveSessionId runs; clearSession removes it.
     */
    val sessionId: String?
        get() = getString("session_id", null)

    fun saveSessionId(sessionId: String) {
        putString("session_id", sessionId)
    }

    /**
     * Mini game keys are not removed by clearSession, so this still returns the last saved values
     * after a logout.
     */
    val miniGame: MiniGame
        get() = MiniGame(getBoolean("mini_game_enabled", false),
                         getString("mini_game_title", "") ?: "",
                         getString("mini_game_description", "") ?: "",
                         getString("mini_game_button_text", "") ?: "",
                         getString("mini_game_url", "") ?: "",
                         getString("mini_game_image_url", "") ?: "")


    var userReferrer: String?
        get() = getString("user_referrer", null)
        set(value) { putString("user_referrer", value) }


    /**
     * Defaults to true when never set. The setter tells SoundPlayer first and then stores the
     * flag, so the change applies at once; clearSession leaves it alone.
     */
    var isSoundEnabled: Boolean
        get() = getBoolean("key_sound_enabled", true)
        set(value) {
            SoundPlayer.factory.getInstance().enableSounds(value)
            putBoolean("key_sound_enabled", value)
        }

    /**
     * Only title, text and the two scores round-trip through saveStreak; the first argument is
     * fixed at true and details is a fresh empty list on every read.
     */
    val streak: Streak
        get() {
            val title = getString("streak_title", "") ?: ""
            val description = getString("streak_text", "") ?: ""
            val current = getInt("streak_current_score", 0)
            val max = getInt("streak_max_score", 0)
            val details = arrayListOf<StreakDetail>()

            return Streak(
                    true,
                    title,
                    description,
                    current,
                    max,
                    details
            )
        }

    /**
     * 0 stands for no user, which isLoggedIn relies on.
     */
    var userId: Long
        get() = getLong("user_id", 0L)
        set(value) { putLong("user_id", value) }

    /**
     * Assembled from the other getters: balances are listed cash first, then coins, and the
     * payment list always holds exactly one entry, built from defaults when none was saved; the
     * trailing arguments are fixed empty, zero or null values.
     */
    val profile: Profile
        get() {
            return Profile(
                this.phoneNumber ?: "",
                this.username ?: "",
                this.userReferrer,
                listOf(this.cashBalance, this.coinBalance),
                listOf(this.readPaymentMethod()),
                this.miniGame,
                this.readInvitation(),
                this.streak,
                listOf(),
                arrayListOf(),
                0,
                "",
                0L,
                null
            )
        }

    val username: String?
        get() = getString("username", null)

    fun saveUsername(username: String) {
        putString("username", username)
    }

    /**
     * Writes cash_amount, which cashBalance reads back as the type-0 Prize.
     */
    var cashAmount: Long
        get() = 0
        set(value) { putLong("cash_amount", value) }

    /**
     * Type-1 Prize from coin_amount and coin_name, matching the type saveBalance routes to
     * coinAmount.
     */
    val coinBalance: Prize
        get() = Prize(
                getLong("coin_amount", 0L),
                1,
                getString("coin_name", "") ?: ""
        )

    /**
     * For example, after userId is set to 42 this is true; clearSession removes user_id, the
     * getter falls back to 0 and this turns false.
     */
    val isLoggedIn: Boolean
        get() = this.userId != 0L

    /**
     * Balance, payment method, mini game, sound and rating keys stay in place, so they outlive a
     * logout.
     */
    fun clearSession() {
        remove("phone_number")
        remove("session_id")
        remove("user_id")
        remove("username")
        remove("user_referrer")
        remove("streak_enabled")
        remove("streak_text")
        remove("streak_max_score")
        remove("streak_current_score")
        remove("streak_title")
        remove("invite_enabled")
        remove("invite_title")
        remove("invite_text")
        remove("invite_button")
        remove("bank_first_name")
        remove("bank_last_name")
        remove("bank_iban")
    }

    /**
     * Neither rating flag is touched by clearSession.
     */
    var shouldShowRating: Boolean
        get() = getBoolean("should_show_rating", false)
        set(value) {
            putBoolean("should_show_rating", value)
        }

    var wasShownRating : Boolean
        get() = getBoolean("was_shown_rating", false)
        set(value) {
            putBoolean("was_shown_rating", value)
        }

    /**
     * Always returns a non-null Invitation with its first argument fixed at true; invite_enabled
     * is not read.
     */
    private fun readInvitation() : Invitation? {
        return Invitation(
                true,
                getString("invite_title", "") ?: "",
                getString("invite_text", "") ?: "",
                getString("invite_button", "") ?: ""
        )
    }

    /**
     * With nothing saved, identifier and payment name come back as 0.
     */
    private fun readPaymentMethod(): PaymentMethod {
        return PaymentMethod(
            getLong("key_cashout_identifier", 0L),
            getInt("key_cashout_payment_name", 0),
            getString("key_cashout_bank_id", "") ?: "",
            getString("key_cashout_owner_name", "") ?: "",
            getString("key_cashout_provider_name", "") ?: "",
            getString("key_cashout_image_url", "") ?: ""
        )
    }

    /**
     * Stores title, text and the two scores only; the streak's details are not persisted.
     */
    private fun saveStreak(streak: Streak) {
        putInt("streak_max_score", streak.max)
        putInt("streak_current_score", streak.current)
        putString("streak_title", streak.title)
        putString("streak_text", streak.description)
    }

    private fun saveInvitation(invitation: Invitation) {
        putString("invite_title", invitation.title)
        putString("invite_text", invitation.text)
        putString("invite_button", invitation.button)
    }

    private fun saveMiniGame(miniGame: MiniGame) {
        putBoolean("mini_game_enabled", miniGame.enabled)
        putString("mini_game_title", miniGame.title)
        putString("mini_game_description", miniGame.description)
        putString("mini_game_button_text", miniGame.buttonText)
        putString("mini_game_url", miniGame.url)
        putString("mini_game_image_url", miniGame.imageUrl)
    }

    private fun savePaymentMethod(paymentMethod: PaymentMethod) {
        putInt("key_cashout_payment_name", paymentMethod.paymentName)
        putLong("key_cashout_identifier", paymentMethod.identifier)
        putString("key_cashout_bank_id", paymentMethod.bankId)
        putString("key_cashout_owner_name", paymentMethod.ownerName)
        putString("key_cashout_provider_name", paymentMethod.providerName)
        putString("key_cashout_image_url", paymentMethod.imageUrl)
    }

    /**
     * Only the first payment method is passed on; with none, the stored one is left as it is.
     */
    fun saveProfile(profile: Profile) {
        this.savePhoneNumber(profile.phone)
        this.saveUsername(profile.username)
        this.userReferrer = profile.referrer
        // Balance entries are routed to cash or coin keys by their type in saveBalance.
        this.saveBalance(profile.balance)
        profile.paymentMethods.firstOrNull()?.let { this.savePaymentMethod(it) }
        this.saveMiniGame(profile.miniGames)
        this.saveStreak(profile.streak)
        this.saveInvitation(profile.invitation)
    }

    /**
     * Walks the list in order, so a later entry of the same type overwrites an earlier one; types
     * other than 0 and 1 are skipped and an empty list writes nothing. Example: a type-0 prize of
     * 500 and a type-1 prize of 20 store cash_amount 500 and coin_amount 20.
     */
    fun saveBalance(balance: List<Prize>) {
        for (element in balance) {
            // type 0 is cash, type 1 is coins
            when (element.type) {
                0 -> {
                    this.cashAmount = element.value
                    putString("cash_name", element.label)
                }
                1 -> {
                    this.coinAmount = element.value
                    putString("coin_name", element.label)
                }
            }
        }
    }
}
