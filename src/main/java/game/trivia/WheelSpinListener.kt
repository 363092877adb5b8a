package game.trivia

import android.animation.Animator

/**
 * ============================================================================
 * Listener que controla a rotação da Roleta Wheel View
 * ============================================================================
 * */
internal class WheelSpinListener(private val wheelView: FortuneWheelView, private val letter: Char) : Animator.AnimatorListener {

    /**
     * Android also calls onAnimationEnd after a cancel, so the finished listener runs for
     * cancelled spins too.
     */
    override fun onAnimationEnd(animation: Animator) {
        // Chama o listener de término de rodagem da roleta, caso exista
        wheelView.onWheelSpinFinishedListener?.invoke(wheelView, letter)
    }

    /**
     * Highlight is switched on here and never switched off by this listener.
     */
    override fun onAnimationStart(animation: Animator) {
        // Habilita a seção alvo
        wheelView.highlightEnabled = true
        // Caso queira executar algo ao iniciar a rodagem
    }

    override fun onAnimationRepeat(animation: Animator) {
        // Caso queira executar algo ao repetir a rodagem
    }

    override fun onAnimationCancel(animation: Animator) {
        // Caso queira fazer algo ao cancelar a rodagem.
    }
}
