/*
 * Converts integer amounts to Double and renders them through one shared NumberFormat for the app
 * locale, which shows at most two fraction digits. The Int versions widen to Long first, and the
 * AmountFormatter object exposes the same calls as static methods.
 */
package game.trivia.android.utils

import game.trivia.android.constants.TriviaConfig
import java.text.NumberFormat

private val NUMBER_FORMAT_FACTORY: () -> NumberFormat = {
    NumberFormat
        .getInstance(TriviaConfig.APP_LOCALE)
        .apply { this.maximumFractionDigits = 2 }
}

private val NUMBER_FORMAT = NUMBER_FORMAT_FACTORY()

// scaled by a currency divider of 1.0
fun Long.toAmount() = this * 1.0 / 1.0
fun Long.formatAmount(): String = NUMBER_FORMAT.format(toAmount())

fun Int.toAmount() = this.toLong().toAmount()
fun Int.formatAmount() = this.toLong().formatAmount()

/**
 * The functions above as the callers call them: AmountFormatter.f(amount).
 */
object AmountFormatter {
    @JvmStatic fun toAmount(amount: Long) = amount.toAmount()
    @JvmStatic fun toAmount(amount: Int) = amount.toAmount()
    @JvmStatic fun formatAmount(amount: Long) = amount.formatAmount()
    @JvmStatic fun formatAmount(amount: Int) = amount.formatAmount()
}
