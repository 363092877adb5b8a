/*
 * Writes each animated value into the activity's virtual-currency text as a decimal number in the
 * app's configured locale.
 */
package game.trivia.android.ui.trivia

import android.animation.ValueAnimator
import game.trivia.android.constants.TriviaConfig

internal class CounterAnimatorListener(private val activity: TriviaActivity) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        activity.textVirtualCurrency.text = String.format(TriviaConfig.APP_LOCALE, "%d", animator.animatedValue)
    }
}
