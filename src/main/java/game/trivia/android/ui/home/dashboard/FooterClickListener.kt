/*
 * Handles clicks on the home footer's social, FAQ and contact views by turning the clicked view's
 * id into an Action and dispatching it on the shared event bus. Every click first plays the click
 * sound. A known id also sets the action type, fills a Bundle with a "uri" read from string
 * resources, and logs an analytics event.
 */
package game.trivia.android.ui.home.dashboard

import android.os.Bundle
import android.view.View

import com.oblaza.trivia.R

import game.trivia.android.analytics.AnalyticsManager
import game.trivia.android.action.Action
import game.trivia.android.action.ActionManager
import game.trivia.android.action.ActionType
import game.trivia.android.audio.SoundPlayer

internal class FooterClickListener(private val presenter: HomeFragment)
    : View.OnClickListener {
    /**
     * The callback invoked when a view was clicked.

     * @param view The clicked view
     */
    override fun onClick(view: View) {
        // Play sound
        SoundPlayer.SoundEffects.getInstance().playClick()

        // Action values
        var type =  ActionType.UNKNOWN
        // Both values keep their defaults when the id matches none of the four branches, so an
        // unknown view still dispatches an UNKNOWN action with null extras.
        var extras: Bundle? = null

        // Dispatch the action
        when (view.id) {
            // Instagram, Twitter and contact us share HOME_OPEN_URI_INTENT and differ only in the
            // string resource and the analytics call.
            R.id.image_instagram -> {
                type = ActionType.HOME_OPEN_URI_INTENT

                // Add extras
                extras = Bundle()
                extras.putString("uri", presenter.getString(R.string.url_instagram_account))

                // Save logs
                AnalyticsManager.getInstance().logHomeInstagramClicked()
            }
            R.id.image_twitter -> {
                type = ActionType.HOME_OPEN_URI_INTENT

                // Add extras
                extras = Bundle()
                extras.putString("uri", presenter.getString(R.string.url_twitter_account))

                // Save logs
                AnalyticsManager.getInstance().logHomeTwitterClicked()
            }
            R.id.text_footer_faq -> {
                // FAQ is the only branch using HOME_OPEN_WEB_LINK and the only one that adds a
                // second key, "question", to the Bundle.
                type = ActionType.HOME_OPEN_WEB_LINK

                // Add extras
                extras = Bundle()
                extras.putString("uri", presenter.getString(R.string.url_faq))
                extras.putString("question", presenter.getString(R.string.faq))

                // Save logs
                AnalyticsManager.getInstance().logHomeFaqClicked()
            }
            R.id.text_footer_contact_us -> {
                type = ActionType.HOME_OPEN_URI_INTENT

                // Add extras
                extras = Bundle()
                extras.putString("uri", presenter.getString(R.string.url_contact_us))

                // Save logs
                AnalyticsManager.getInstance().logHomeContactUsClicked()
            }
        }

        // Launch action
        ActionManager.EventBusHolder.getInstance().dispatch(Action(type, extras))
    }
}
