/*
 * Click listener for the update button: it plays the click sound, then opens the store page
 * through MarketLauncher.
 */
package game.trivia.android.ui.splash

import android.view.View
import game.trivia.android.audio.SoundPlayer

internal class UpdateClickListener(private val activity: UpdateActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        SoundPlayer.SoundEffects.getInstance().playClick()

        MarketLauncher.openStore(activity)
    }
}
