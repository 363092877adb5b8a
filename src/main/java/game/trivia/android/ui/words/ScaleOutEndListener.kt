/*
 * Calls the optional onEnd callback when the animation it listens to ends; in playFadeScale that
 * is the full fade-out-then-scale sequence. The stored animators are not read by any callback, and
 * the start, cancel and repeat events do nothing.
 */
package game.trivia.android.ui.words

import android.animation.Animator
import android.animation.Animator.AnimatorListener
import android.animation.AnimatorSet
import android.animation.ObjectAnimator

class ScaleOutEndListener(
    private val outAnimator: ObjectAnimator,
    private val scaleSet: AnimatorSet?,
    private val onEnd: (() -> Unit)?
) : AnimatorListener {

    override fun onAnimationStart(animator: Animator) {}

    override fun onAnimationEnd(animator: Animator) {
        onEnd?.invoke()
    }

    override fun onAnimationCancel(animator: Animator) {}

    override fun onAnimationRepeat(animator: Animator) {}
}
