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
import i.a.a.b.a_2

class SessionPreferences(
    context: Context
) : a_2(context) {
    override fun b(): String {
        return "session_info_preferences"
    }

    override fun c(): Int {
        return 2
    }

    /**
     * Both version numbers are ignored; the same eight names are passed on every call.
     */
    override fun a(oldVersion: Int, newVersion: Int) {
        b("extra_lives_count")
        b("user_balance")
        b("user_coin_balance")
        b("weekly_rank")
        b("cash_out_enabled")
        b("user_avatar")
        b("phone_hash_code")
        b("confirmation_code")
    }

    /**
     * The setter uses "coin_amount", the same name coinBalance uses.
     */
    var coinAmount: Long
        get() = 0
        set(value) = b("coin_amount", value)


    val phoneNumber: String?
        get() = a("phone_number", null)

    fun savePhoneNumber(phone: String) = b("phone_number", phone)

    /**
     * Type 0 matches the cash case in saveBalance.
     */
    val cashBalance: Prize
        get() = Prize(
            a("cash_amount", 0L),
            0,
            a("cash_name", "") ?: ""
        )

    val sessionId: String?
        get() = a("session_id", null)

    fun saveSessionId(sessionId: String) {
        b("session_id", sessionId)
    }

    val miniGame: MiniGame
        get() = MiniGame(a("mini_game_enabled", false),
                         a("mini_game_title", "") ?: "",
                         a("mini_game_description", "") ?: "",
                         a("mini_game_button_text", "") ?: "",
                         a("mini_game_url", "") ?: "",
                         a("mini_game_image_url", "") ?: "")


    var userReferrer: String?
        get() = a("user_referrer", null)
        set(value) = b("user_referrer", value)


    /**
     * The shared SoundPlayer instance is switched before the flag is passed on.
     */
    var isSoundEnabled: Boolean
        get() = a("key_sound_enabled", true)
        set(value) {
            SoundPlayer.factory.getInstance().enableSounds(value)
            b("key_sound_enabled", value)
        }

    /**
     * The streak is always built as enabled, with an empty details list.
     */
    val streak: Streak
        get() {
            val title = a("streak_title", "") ?: ""
            val description = a("streak_text", "") ?: ""
            val current = a("streak_current_score", 0)
            val max = a("streak_max_score", 0)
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

    var userId: Long
        get() = a("user_id", 0L)
        set(value) = b("user_id", value)

    /**
     * A null phone number or username becomes "". The balance list holds cash, then coins. Exactly
     * one payment method is included.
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
        get() = a("username", null)

    fun saveUsername(username: String) {
        b("username", username)
    }

    /**
     * The setter uses "cash_amount", the same name cashBalance uses.
     */
    var cashAmount: Long
        get() = 0
        set(value) = b("cash_amount", value)

    /**
     * Type 1 matches the coin case in saveBalance.
     */
    val coinBalance: Prize
        get() = Prize(
                a("coin_amount", 0L),
                1,
                a("coin_name", "") ?: ""
        )

    /**
     * A userId of 0 counts as logged out.
     */
    val isLoggedIn: Boolean
        get() = this.userId != 0L

    /**
     * Cash and coin amounts, mini-game, cashout and rating entries are not among the names passed
     * here.
     */
    fun clearSession() {
        b("phone_number")
        b("session_id")
        b("user_id")
        b("username")
        b("user_referrer")
        b("streak_enabled")
        b("streak_text")
        b("streak_max_score")
        b("streak_current_score")
        b("streak_title")
        b("invite_enabled")
        b("invite_title")
        b("invite_text")
        b("invite_button")
        b("bank_first_name")
        b("bank_last_name")
        b("bank_iban")
    }

    var shouldShowRating: Boolean
        get() = a("should_show_rating", false)
        set(value) {
            b("should_show_rating", value)
        }

    var wasShownRating : Boolean
        get() = a("was_shown_rating", false)
        set(value) {
            b("was_shown_rating", value)
        }

    /**
     * This never returns null despite the nullable type, and enabled is always true.
     */
    private fun readInvitation() : Invitation? {
        return Invitation(
                true,
                a("invite_title", "") ?: "",
                a("invite_text", "") ?: "",
                a("invite_button", "") ?: ""
        )
    }

    private fun readPaymentMethod(): PaymentMethod {
        return PaymentMethod(
            a("key_cashout_identifier", 0L),
            a("key_cashout_payment_name", 0),
            a("key_cashout_bank_id", "") ?: "",
            a("key_cashout_owner_name", "") ?: "",
            a("key_cashout_provider_name", "") ?: "",
            a("key_cashout_image_url", "") ?: ""
        )
    }

    private fun saveStreak(streak: Streak) {
        b("streak_max_score", streak.max)
        b("streak_current_score", streak.current)
        b("streak_title", streak.title)
        b("streak_text", streak.description)
    }

    private fun saveInvitation(invitation: Invitation) {
        b("invite_title", invitation.title)
        b("invite_text", invitation.text)
        b("invite_button", invitation.button)
    }

    private fun saveMiniGame(miniGame: MiniGame) {
        b("mini_game_enabled", miniGame.enabled)
        b("mini_game_title", miniGame.title)
        b("mini_game_description", miniGame.description)
        b("mini_game_button_text", miniGame.buttonText)
        b("mini_game_url", miniGame.url)
        b("mini_game_image_url", miniGame.imageUrl)
    }

    private fun savePaymentMethod(paymentMethod: PaymentMethod) {
        b("key_cashout_payment_name", paymentMethod.paymentName)
        b("key_cashout_identifier", paymentMethod.identifier)
        b("key_cashout_bank_id", paymentMethod.bankId)
        b("key_cashout_owner_name", paymentMethod.ownerName)
        b("key_cashout_provider_name", paymentMethod.providerName)
        b("key_cashout_image_url", paymentMethod.imageUrl)
    }

    /**
     * profile.paymentMethods must be non-empty or indexing throws; only the first method is passed
     * on.
     */
    fun saveProfile(profile: Profile) {
        this.savePhoneNumber(profile.phone)
        this.saveUsername(profile.username)
        this.userReferrer = profile.referrer
        this.saveBalance(profile.balance)
        this.savePaymentMethod(profile.paymentMethods[0])
        this.saveMiniGame(profile.miniGames)
        this.saveStreak(profile.streak)
        this.saveInvitation(profile.invitation)
    }

    /**
     * Type 0 is cash and 1 is coins, and other types are skipped. An empty list does nothing. For
     * a repeated type, the last element's values are passed last.
     */
    fun saveBalance(balance: List<Prize>) {
        for (element in balance) {
            // type 0 is cash, type 1 is coins
            when (element.type) {
                0 -> {
                    this.cashAmount = element.amount
                    b("cash_name", element.name)
                }
                1 -> {
                    this.coinAmount = element.amount
                    b("coin_name", element.name)
                }
            }
        }
    }
}
