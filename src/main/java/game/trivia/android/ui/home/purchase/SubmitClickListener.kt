/*
 * Plays the click sound, then passes the current text of the fragment's referrer-code field,
 * unchanged, to the extra-life presenter for submission.
 */
package game.trivia.android.ui.home.purchase

import android.view.View
import game.trivia.android.audio.SoundPlayer

internal class SubmitClickListener(private val fragment: AbstractExtraLifeFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        SoundPlayer.getInstance().playClick()
        fragment.apply {
            extraLifePresenter.submitReferrerCode(setReferrerEditText.text.toString())
        }
    }
}
