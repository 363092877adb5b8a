/*
 * Stateless helpers cover number and time formatting, toasts, the soft keyboard, dp conversion,
 * default avatars, VPN detection, progress animation and streak percentages. Each is an extension
 * function, and the AppUtils object forwards to it through a static method. The only shared state
 * is one US-locale DecimalFormat, built once when the file loads and used by formatCompact.
 */
package game.trivia.android.utils

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.util.TypedValue
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.Toast
import de.hdodenhof.circleimageview.CircleImageView
import game.trivia.android.constants.TriviaConfig
import game.trivia.android.network.api.models.core.Streak
import i.a.a.a.d_2
import java.net.NetworkInterface
import java.text.DecimalFormat
import java.util.Collections
import java.util.Locale
import android.support.v7.content.res.AppCompatResources

private val DECIMAL_FORMAT_FACTORY: () -> DecimalFormat = {
    (DecimalFormat.getInstance(Locale.US) as DecimalFormat).apply {
        // The pattern prints at most one optional fraction digit and appends a literal K;
        // Locale.US keeps the separator a dot whatever the app locale.
        this.applyPattern("###.#K")
    }
}

private val DECIMAL_FORMAT = DECIMAL_FORMAT_FACTORY()

inline fun String.showToast(context: Context, longDuration: Boolean) {
    // The toast starts short and is switched to long only when longDuration is set, before show is
    // called.
    Toast.makeText(context, this, Toast.LENGTH_SHORT).apply {
        if (longDuration) duration = Toast.LENGTH_LONG
    }.show()
}

/**
 * Values below 10000 print as they are. Up to 99999 they are divided by 1000 with one decimal, so
 * 12345 gives 12.3K. Larger values use integer division, so 123456 gives 123K with the remainder
 * dropped.
 */
fun Long.formatCompact(): String = when {
    this < 10000L -> this.toString()
    this < 100000L -> DECIMAL_FORMAT.format(this.toDouble() / 1000.0)
    else -> "${this / 1000}K"
}

fun Long.formatLong(): String = String.format(TriviaConfig.APP_LOCALE, "%d", this)

fun EditText.showSystemKeyboard() {
    val keyboardService = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
    keyboardService?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

fun Activity.hideSystemKeyboard() {
    val keyboardService = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
    val currentFocus = currentFocus ?: findViewById<View>(android.R.id.content)
    keyboardService?.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
}

fun Int.formatInt(): String = String.format(TriviaConfig.APP_LOCALE, "%d", this)

/**
 * applyDimension multiplies by the screen density and toInt truncates, so 10 dp at density 2.625
 * gives 26 px.
 */
fun Int.dpToPx(resources: Resources): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), resources.displayMetrics).toInt()

infix fun CircleImageView.setDefaultAvatar(username: String) {
    // The same username always maps to the same color and drawable
    val hash = username.toByteArray().contentHashCode()
    val colorId = AvatarPalette.colorRes(hash)
    setCircleBackgroundColorResource(colorId)
    setImageDrawable(AppCompatResources.getDrawable(context, AvatarPalette.drawableRes(hash)))
}

fun Context.isVpnActive(): Boolean {
    val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // The check is picked by API level: network capabilities from API 23, the legacy network type
    // from API 21, and interface names below that. With no active network, the first two give
    // false.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        // Checks whether the active network runs over a VPN transport
        connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)?.run {
            hasTransport(NetworkCapabilities.TRANSPORT_VPN)
        } ?: false
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        connectivityManager.activeNetworkInfo?.run {
            this.type == ConnectivityManager.TYPE_VPN
        } ?: false
    } else {
        // Older devices: look for an active tun0 interface
        val interfaces = mutableListOf<String>()
        try {
            val networkList = Collections.list(NetworkInterface.getNetworkInterfaces())
            for (networkInterface in networkList) {
                if (networkInterface.isUp)
                    interfaces.add(networkInterface.name)
            }
        } catch (ex: Exception) {
            // A failure while listing interfaces goes to d_2.a().d, and the check goes on with the
            // names gathered so far, giving false if there are none.
            d_2.a().d(ex)
        }
        interfaces.contains("tun0")
    }
}

fun Long.formatDuration(): String =
    String.format(TriviaConfig.APP_LOCALE, "%d:%02d", this / 60000, this % 60000 / 1000)

fun ProgressBar.animateProgress(fromValue: Int, toValue: Int, startDelay: Int, duration: Int) {
    // The animator drives the bar's setProgress through the property name, slowing down as it
    // nears toValue.
    val animation = ObjectAnimator.ofInt(this, "progress", fromValue, toValue)
    animation.startDelay = startDelay.toLong()
    animation.duration = duration.toLong()
    animation.interpolator = DecelerateInterpolator()
    animation.start()
}

inline fun Streak.toPercent(): Int {
    // The share is truncated and raised to at least 5, so current 1 of max 40 gives 2.5, then 2,
    // then 5.
    val percent = (current * (1f / max) * 100).toInt()
    return when {
        percent <= 5 -> 5
        else -> percent
    }
}

/**
 * The functions above as the callers call them: AppUtils.f(receiver, args).
 */
object AppUtils {
    @JvmStatic fun showToast(text: String, context: Context, longDuration: Boolean) = text.showToast(context, longDuration)
    @JvmStatic fun formatCompact(value: Long) = value.formatCompact()
    @JvmStatic fun formatLong(value: Long) = value.formatLong()
    @JvmStatic fun formatInt(value: Int) = value.formatInt()
    @JvmStatic fun formatDuration(millis: Long) = millis.formatDuration()
    @JvmStatic fun showSystemKeyboard(editText: EditText) = editText.showSystemKeyboard()
    @JvmStatic fun hideSystemKeyboard(activity: Activity) = activity.hideSystemKeyboard()
    @JvmStatic fun dpToPx(dp: Int, resources: Resources) = dp.dpToPx(resources)
    @JvmStatic fun setDefaultAvatar(view: CircleImageView, username: String) = view setDefaultAvatar username
    @JvmStatic fun isVpnActive(context: Context) = context.isVpnActive()
    @JvmStatic fun animateProgress(bar: ProgressBar, fromValue: Int, toValue: Int, startDelay: Int, duration: Int) =
        bar.animateProgress(fromValue, toValue, startDelay, duration)
    @JvmStatic fun toPercent(streak: Streak) = streak.toPercent()
}
