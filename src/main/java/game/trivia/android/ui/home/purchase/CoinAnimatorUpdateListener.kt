/*
 * Writes each animated coin value from CoinAnimationStarter into the host fragment's quantity
 * label, formatted with the app locale and a fixed suffix.
 */
package game.trivia.android.ui.home.purchase

import android.animation.ValueAnimator
import game.trivia.android.constants.TriviaConfig

internal class CoinAnimatorUpdateListener(private val owner: CoinAnimationStarter) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        owner.host.textViewQuantity.text = String.format(TriviaConfig.APP_LOCALE, "%d سکه", animation.animatedValue)
    }
}
