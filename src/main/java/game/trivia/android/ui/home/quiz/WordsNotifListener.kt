/*
 * Mirrors the words notification switch onto the WordsNotif push topic, logging the new state to
 * analytics before subscribing or unsubscribing; onViewCreated sets the switch before attaching
 * this listener.
 */
package game.trivia.android.ui.home.quiz

import android.widget.CompoundButton
import game.trivia.android.analytics.AnalyticsManager

class WordsNotifListener(val fragment: SettingsFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(switchCompat: CompoundButton?, checked: Boolean) {
        AnalyticsManager.getInstance().logProfileTypePushStatus(checked)
        if (checked) {
            fragment.topicsPref.subscribe("WordsNotif")
        } else {
            fragment.topicsPref.unsubscribe("WordsNotif")
        }

    }
}
