/*
 * Runnable that SplashActivity posts a second after resume; it starts the logo frame animation and
 * plays the splash sound.
 */
package game.trivia.android.ui.splash

import android.graphics.drawable.AnimationDrawable
import game.trivia.android.audio.SoundPlayer

internal class SplashAnimationStarter(private val backgroundAnimation: AnimationDrawable) : Runnable {

    override fun run() {
        backgroundAnimation.start()
        SoundPlayer.SoundEffects.getInstance().playSplash()
    }

}
