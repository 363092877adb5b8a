/*
 * Animator callback that writes each animated integer into the home screen's coin text, formatted
 * as a plain decimal with the app locale.
 */
package game.trivia.android.ui.home

import android.animation.ValueAnimator
import game.trivia.android.constants.TriviaConfig

class CoinAnimatorUpdateListener(private  val activity: HomeActivity): ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        HomeActivity.getVcTextView(activity).text = String.format(TriviaConfig.APP_LOCALE, "%d", animation.animatedValue)
    }
}
