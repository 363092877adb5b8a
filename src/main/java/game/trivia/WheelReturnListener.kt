package game.trivia

import android.animation.ValueAnimator

/**
 * ============================================================================
 * Listener que representa a escala da Roleta ao retornar ao seu estado inicial
 * ============================================================================
 */
internal class WheelReturnListener(private val wheelView: FortuneWheelView) : ValueAnimator.AnimatorUpdateListener {
    /**
     * Scale is 2 minus the animated value, e.g. 0.5 gives 1.5 and 1 gives 1; invalidate makes the
     * change show.
     */
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        // Atualiza o fator de escala da roleta para retornar ao estado inicial
        wheelView.wheelScale = 2 - valueAnimator.animatedValue as Float
        // Invalida a view para atualizar o desenho da Roleta
        wheelView.invalidate()
    }
}
