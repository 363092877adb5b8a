/*
 * Copies each animated value to both the horizontal and the vertical scale, so the view resizes
 * uniformly. The animator must produce Float values.
 */
package game.trivia.android.ui.words

import android.animation.ValueAnimator
import android.animation.ValueAnimator.AnimatorUpdateListener
import android.view.View

internal class ScaleUpdateListener(
    private val view: View
) : AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        view.setScaleX((animator.animatedValue as Float).toFloat())
        view.setScaleY((animator.animatedValue as Float).toFloat())
    }
}
