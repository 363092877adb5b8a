package game.trivia

import android.animation.ValueAnimator

/**
 * ============================================================================
 * Listener que controla o efeito de escala da seta do Roleta Wheel View
 * ============================================================================
 */
internal class WheelBounceListener(private val wheelView: FortuneWheelView) : ValueAnimator.AnimatorUpdateListener {
    /**
     * The animator must produce Float values or the cast throws; values outside 0 to 2 leave the
     * arrow scale unchanged.
     */
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        // Lê o valor atual da animação
        val animatedValue = valueAnimator.animatedValue as Float

        // Aumenta a escala se o valor de tempo estiver entre 0 e 1
        if (animatedValue in 0f..1f) {
            // Both ranges include 1, so exactly 1f takes this branch.
            wheelView.arrowScale += 0.07f

        // Diminui a escala se o valor de tempo estiver entre 1 e 2
        } else if (animatedValue in 1f..2f) {
            wheelView.arrowScale -= 0.07f
        }
    }
}
