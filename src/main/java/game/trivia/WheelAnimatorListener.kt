/*
 * Sets the wheel's rotation from each animator frame and restarts its tick animation once per step
 * crossed. For example, step 30 and rotation 95 give tick 3, and the shared lastTick makes each
 * boundary fire only once.
 */
package game.trivia

import android.animation.ValueAnimator
import kotlin.jvm.internal.Ref

internal class WheelAnimatorListener(private val wheel : FortuneWheelView, private val step : Float, private val lastTick : Ref.IntRef) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        wheel.wheelRotation = valueAnimator.animatedValue as Float
        if (wheel.wheelRotation % step < step) {
            val tick = (wheel.wheelRotation / step).toInt()
            if (tick > lastTick.element) {
                lastTick.element = (wheel.wheelRotation / step).toInt()
                wheel.bounceAnimator?.cancel()
                wheel.tickAnimator?.cancel()
                wheel.tickAnimator?.start()
            }
        }
        wheel.invalidate()
    }
}
