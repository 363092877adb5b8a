/*
 * Builds and starts one-off view animations: a fade-out followed by a shrink-and-fade-in, and a
 * decaying horizontal shake. Nothing is shared between calls, and the callbacks are driven by
 * animator end events.
 */
package game.trivia.android.ui.words

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.util.TypedValue
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

object AnimationHelper {

    /**
     * Fades the view out over 200 ms and calls onOutEnd, then scales it from 10x down to 1x over
     * 500 ms while fading it back in; onEnd runs once the whole sequence has ended.
     */
    fun playFadeScale(view: View, onOutEnd: (() -> Unit)?, onEnd: (() -> Unit)?) {
        val alpha = ObjectAnimator.ofFloat(view, "alpha", *floatArrayOf(1.0f, 0.0f))
        alpha.addListener(AnimatorEndListener(onOutEnd))
        alpha.setDuration(200L)
        val scaleUp = ValueAnimator.ofFloat(*floatArrayOf(10.0f, 1.0f))
        scaleUp.addUpdateListener(ScaleUpdateListener(view))
        scaleUp.setInterpolator(AccelerateDecelerateInterpolator())
        scaleUp.setDuration(500L)
        val appear = ObjectAnimator.ofFloat(view, "alpha", *floatArrayOf(0.0f, 1.0f))
        val scaleSet = AnimatorSet()
        scaleSet.playTogether(*arrayOf(scaleUp, appear))
        val set = AnimatorSet()
        set.playSequentially(*arrayOf(alpha, scaleSet))
        set.addListener(ScaleOutEndListener(alpha, scaleSet, onEnd))
        set.start()
    }

    fun shake(view: View, delay: Long) {
        // One dp in pixels, so the offsets swing 8 dp, then -7 dp, and so on down to 0, whatever
        // the screen density.
        val px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.0f, view.getResources().getDisplayMetrics())
        val animator = ObjectAnimator.ofFloat(view, "translationX", *floatArrayOf(8.0f * px, -7.0f * px, 6.0f * px, -5.0f * px, 4.0f * px, -3.0f * px, 2.0f * px, -1.0f * px, 0.0f)).setDuration(450)
        animator.setStartDelay(delay)
        animator.start()
    }
}
