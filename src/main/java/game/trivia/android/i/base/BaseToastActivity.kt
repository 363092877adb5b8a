/*
 * A base activity that applies ApiConstants.persianLocale to its context and overlays a toast card
 * on its content view. When setContentView triggers onContentChanged, the toast layout is inflated
 * into the content frame and its card and text views are cached for showToast and animateToast.
 * Each animateToast call cancels the running animation, colours the card by severity and plays one
 * sequence: card fade-in, widen, text fade-in, hold, text fade-out, narrow and card fade-out. The
 * cached views are lateinit, so showing a toast before any content is set throws.
 */
package game.trivia.android.i.base

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.support.v4.content.ContextCompat
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.CardView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.oblaza.trivia.R
import game.trivia.android.constants.ApiConstants
import java.util.Locale

abstract class BaseToastActivity : AppCompatActivity() {

    /**
     * A fresh set is created on every animateToast call, and the old one is kept only so the next
     * call can cancel it.
     */
    private var animatorSet = AnimatorSet()
    private lateinit var baseToastCard: CardView
    private lateinit var baseToastText: TextView

    /**
     * This sets the JVM default locale as a side effect. It also changes the resources' own
     * Configuration object before deriving a context from it, and the layout direction comes from
     * that locale.
     */
    private fun createLocalizedContext(context: Context): Context {
        val resources = context.resources
        val configuration = resources.configuration
        Locale.setDefault(ApiConstants.persianLocale)
        configuration.setLocale(ApiConstants.persianLocale)
        configuration.setLayoutDirection(ApiConstants.persianLocale)
        return context.createConfigurationContext(configuration)
    }

    /**
     * attachBaseContext runs before onCreate, so every resource lookup in the activity uses the
     * replaced locale.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(createLocalizedContext(newBase))
    }

    /**
     * Always uses Critical colours, a 3000 ms hold and no end callback.
     */
    fun showToast(message: String) {
        animateToast(message, duration = 3000, type = Severity.Critical,
                onEnd = null,
                toastCard = baseToastCard, toastText = baseToastText)
    }

    /**
     * Inflating with contentView as the root attaches the toast layout above the activity's views
     * and returns that root. The lookups below therefore search the whole content frame.
     */
    override fun onContentChanged() {
        super.onContentChanged()
        val contentView = (findViewById<ViewGroup>(android.R.id.content))
        with(layoutInflater.inflate(R.layout.layout_card_toast, contentView) as ViewGroup) {
            baseToastCard = findViewById(R.id.base_toast_card)
            baseToastText = findViewById(R.id.base_toast_text)
        }
    }

    /**
     * duration is how many milliseconds the text stays fully visible. onEnd runs only when the
     * sequence finishes without being cancelled.
     */
    protected fun animateToast(text: String, duration: Long, type: Severity, onEnd: (() -> Unit)?, toastCard: CardView, toastText: TextView) {

        // Listeners are removed before cancelling because cancelling an AnimatorSet also fires
        // onAnimationEnd, which would otherwise run the previous toast's onEnd when a new toast
        // takes over.
        animatorSet.removeAllListeners()
        animatorSet.cancel()

        // The card and text start invisible, and the card's layout width is set to its layout
        // height value so that widening starts from a narrow card.
        toastText.alpha = 0F
        toastText.text = text
        toastCard.alpha = 0F
        toastCard.run {
            val layoutParams = toastCard.layoutParams
            layoutParams.width = layoutParams.height
            toastCard.layoutParams = layoutParams
        }

        // The severity picks a matching background and text colour pair from resources.
        when (type) {
            Severity.Success -> {
                toastCard.setCardBackgroundColor(ContextCompat.getColor(this, R.color.toast_bg_success))
                toastText.setTextColor(ContextCompat.getColor(this, R.color.toast_text_success))
            }
            Severity.Warning -> {
                toastCard.setCardBackgroundColor(ContextCompat.getColor(this, R.color.toast_bg_warning))
                toastText.setTextColor(ContextCompat.getColor(this, R.color.toast_text_warning))
            }
            Severity.Critical -> {
                toastCard.setCardBackgroundColor(ContextCompat.getColor(this, R.color.toast_bg_critical))
                toastText.setTextColor(ContextCompat.getColor(this, R.color.toast_text_critical))
            }
        }

        animatorSet = AnimatorSet()

        val fadeInDelay = ObjectAnimator.ofFloat(toastCard, "alpha", 1f)
        // Measuring with no constraint gives the card's natural size. Its height serves as both
        // the starting and ending width, and its full width is the widened width. For example, a
        // card measured at 48 by 300 px widens from 48 to 300 and later narrows from 300 to 48.
        val widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        toastCard.measure(widthSpec, widthSpec)
        val initialWidth = toastCard.measuredHeight
        val targetWidth = toastCard.measuredWidthAndState
        val expand = android.animation.ValueAnimator.ofInt(initialWidth, targetWidth)
        expand.interpolator = android.view.animation.OvershootInterpolator()
        // The height is pinned on every frame so that only the width changes. With
        // OvershootInterpolator the width briefly passes the target before settling.
        expand.addUpdateListener { valueAnimator ->
            val layoutParams = toastCard.layoutParams
            layoutParams.width = valueAnimator.animatedValue as Int
            layoutParams.height = initialWidth
            toastCard.layoutParams = layoutParams
        }
        val fadeInText = ObjectAnimator.ofFloat(toastText, "alpha", 1f)
        val fadeOutText = ObjectAnimator.ofFloat(toastText, "alpha", 0f)
        // For showToast the text holds for 3000 ms before fading out.
        fadeOutText.startDelay = duration
        val shrink = android.animation.ValueAnimator.ofInt(targetWidth, initialWidth)
        // AnticipateInterpolator briefly widens the card a little before it narrows.
        shrink.interpolator = android.view.animation.AnticipateInterpolator()
        shrink.addUpdateListener { valueAnimator ->
            val layoutParams = toastCard.layoutParams
            layoutParams.width = valueAnimator.animatedValue as Int
            layoutParams.height = initialWidth
            toastCard.layoutParams = layoutParams
        }
        val fadeOutOverall = ObjectAnimator.ofFloat(toastCard, "alpha", 0f)
        // Each animator starts only after the one before it ends. Animators with no set duration
        // use the 300 ms default.
        animatorSet.playSequentially(
                fadeInDelay,
                expand,
                fadeInText,
                fadeOutText,
                shrink,
                fadeOutOverall
        )
        // Only a natural end runs onEnd, and the other callbacks do nothing.
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(p0: Animator?) {
                onEnd?.invoke()
            }

            override fun onAnimationCancel(p0: Animator?) {
            }

            override fun onAnimationRepeat(p0: Animator?) {
            }

            override fun onAnimationStart(p0: Animator?) {
            }
        })
        animatorSet.start()
    }
}
