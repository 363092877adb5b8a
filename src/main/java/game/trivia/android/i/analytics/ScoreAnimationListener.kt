/*
 * Writes each animated value of a ValueAnimator into the activity's virtual currency text, so the
 * shown count steps through the animation.
 */
package game.trivia.android.i.analytics

import android.animation.ValueAnimator
import game.trivia.android.constants.TriviaConfig

class ScoreAnimationListener(private val fragment: BaseGameActivity) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // %d needs an integer animated value, since a float value would make format throw.
        fragment.textVirtualCurrency.text =
            String.format(TriviaConfig.APP_LOCALE, "%d", animation.animatedValue)
    }
}
