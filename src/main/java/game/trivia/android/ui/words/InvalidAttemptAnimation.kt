/*
 * Marks an invalid attempt and can be called as a function. It swaps the image to the
 * invalid-attempt icon with no padding, plays the wrong-attempt sound, then shakes the attempts
 * layout after a 450 ms delay.
 */
package game.trivia.android.ui.words

import android.support.v7.widget.AppCompatImageView
import com.oblaza.trivia.R
import game.trivia.android.audio.SoundPlayer

internal class InvalidAttemptAnimation(
    private val parentHost: BaseWordsGameActivity,
    private val view: AppCompatImageView
) : () -> Unit {

    override fun invoke() {
        showInvalidAttempt()
    }

    fun showInvalidAttempt() {
        view.setPadding(0, 0, 0, 0)
        view.setImageResource(R.drawable.svg_ic_invalid_attempt)
        SoundPlayer.getInstance().playWrongAttempt()
        AnimationHelper.shake(parentHost.invalidAttemptsLayout, 450.0.toLong())
    }
}
