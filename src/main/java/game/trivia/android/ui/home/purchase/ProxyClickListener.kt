/*
 * Plays the click sound, then forwards the tap to the fragment's share-referral-code button,
 * running whatever listener that button has.
 */
package game.trivia.android.ui.home.purchase

import android.view.View
import game.trivia.android.audio.SoundPlayer

internal class ProxyClickListener(private val fragment: AbstractExtraLifeFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        SoundPlayer.getInstance().playClick()
        fragment.apply {
            shareRefCodeButton.callOnClick()
        }
    }
}
