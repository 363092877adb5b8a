/*
 * Shows the counter animator's current value as whole-number text in the activity's virtual
 * currency label on every frame.
 */
package game.trivia.android.ui.words

import android.animation.ValueAnimator

import game.trivia.android.constants.TriviaConfig

/**
 * Update listener for the counter [ValueAnimator]
 */
internal class CounterAnimatorListener constructor(private val activity: WordsActivity) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        // %d needs an integer animatedValue, as from an int animator.
        activity.textVirtualCurrency.text = String.format(TriviaConfig.APP_LOCALE, "%d", animator.animatedValue)
    }
}
