/*
 * Handles a tap on an extra-life screen's invite control. It plays the click sound and logs a
 * share event. It then opens the system share chooser with a plain-text invite message that
 * includes the session username.
 */
package game.trivia.android.ui.home.purchase

import android.support.v4.app.ShareCompat
import android.view.View
import com.oblaza.trivia.R
import game.trivia.android.analytics.AnalyticsManager
import game.trivia.android.audio.SoundPlayer

internal class InviteClickListener(private val fragment: AbstractExtraLifeFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        SoundPlayer.getInstance().playClick()
        AnalyticsManager.getInstanceLazy().logExtraLifeShareUsername()
        fragment.apply {
            ShareCompat.IntentBuilder.from(requireActivity()).apply {
                setType("text/plain")
                setText(getString(R.string.invite_message, userSessionConfig.username) as CharSequence)
            }.startChooser()
        }
    }
}
