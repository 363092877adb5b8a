package game.trivia.android.utils

import android.graphics.Typeface
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

/**
 * Adds [span] to given [CharSequence] and returns it as a [SpannableString]. Uses
 * [SPAN_EXCLUSIVE_EXCLUSIVE] as flag. Sequences that are neither [String] nor
 * [SpannableString] become an empty [SpannableString]
 */
private fun CharSequence.applySpan(span: Any) =
    (if (this is String) {
        SpannableString(this)
    } else {
        this as? SpannableString ?: SpannableString("")
    }).also {
        // A SpannableString argument is changed in place and returned, so the caller's instance
        // gets the span too.
        it.setSpan(span, 0, it.length, SPAN_EXCLUSIVE_EXCLUSIVE)
    }

/**
 * TextUtils.concat keeps the spans of both parts; the result is a new instance.
 */
operator fun SpannableString.plus(s: String) = SpannableString(TextUtils.concat(this, s))

operator fun SpannableString.plus(s: SpannableString) = SpannableString(TextUtils.concat(this, s))

fun bold(s: CharSequence) = s.applySpan(StyleSpan(Typeface.BOLD))

fun colored(color: Int, s: CharSequence) = s.applySpan(ForegroundColorSpan(color))

/**
 * The functions above as the callers call them: SpannableUtils.f(args).
 */
object SpannableUtils {
    @JvmStatic fun plus(first: SpannableString, s: String) = first + s
    @JvmStatic fun plus(first: SpannableString, s: SpannableString) = first + s
    @JvmStatic fun bold(s: CharSequence) = game.trivia.android.utils.bold(s)
    @JvmStatic fun colored(color: Int, s: CharSequence) = game.trivia.android.utils.colored(color, s)
    @JvmStatic fun coloredWord(color: Int, s: CharSequence) = colored(color, s)
}
