/*
 * Wraps an optional callback as an AnimatorListener and invokes it only on the end event; the
 * start, cancel and repeat events do nothing.
 */
package game.trivia.android.ui.words

import android.animation.Animator
import android.animation.Animator.AnimatorListener

class AnimatorEndListener(
    private val onEnd: (() -> Unit)?
) : AnimatorListener {

    override fun onAnimationStart(animator: Animator) {}

    override fun onAnimationEnd(animator: Animator) {
        onEnd?.invoke()
    }

    override fun onAnimationCancel(animator: Animator) {}

    override fun onAnimationRepeat(animator: Animator) {}
}
