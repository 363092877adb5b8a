/*
 * Mirrors the JetQ notification switch onto the JetQNotif push topic, logging the new state to
 * analytics before subscribing or unsubscribing; onViewCreated sets the switch before attaching
 * this listener, so setup does not trigger it.
 */
package game.trivia.android.ui.home.quiz

import android.widget.CompoundButton
import game.trivia.android.analytics.AnalyticsManager

class JetNotifListener(val fragment: SettingsFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(switchCompat: CompoundButton?, checked: Boolean) {
        AnalyticsManager.getInstance().logProfileJetqPushStatus(checked)
        if (checked) {
            fragment.topicsPref.subscribe("JetQNotif")
        } else {
            fragment.topicsPref.unsubscribe("JetQNotif")
        }
    }
}
