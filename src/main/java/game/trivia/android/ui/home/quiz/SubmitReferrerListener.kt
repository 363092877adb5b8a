/*
 * On the submit button, plays a click sound, logs an analytics event, then passes the referrer
 * field's current text to the presenter.
 */
package game.trivia.android.ui.home.quiz

import android.view.View
import game.trivia.android.analytics.AnalyticsManager
import game.trivia.android.audio.SoundPlayer

class SubmitReferrerListener(private val fragment: SettingsFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        SoundPlayer.getInstance().playClick()
        AnalyticsManager.getInstance().logLoginSetReferreer()
        fragment.presenter.submitReferrer(fragment.textReferrer.text.toString())
    }
}
