package game.trivia.android.ui.home.quiz

import android.os.Bundle
import android.view.View
import com.oblaza.trivia.R
import game.trivia.android.action.Action
import game.trivia.android.action.ActionManager
import game.trivia.android.action.ActionType
import game.trivia.android.audio.SoundPlayer

/**
 * Opens the link behind each settings row as a web link, as the cash-out history does: the
 * bundle carries the URL under "uri" and the row's title under "question".
 */
class LinkClickListener(private val fragment: SettingsFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        SoundPlayer.getInstance().playClick()
        val (url, title) = when (view.id) {
            R.id.text_terms -> R.string.url_terms to R.string.settings_terms
            R.id.text_privacy -> R.string.url_privacy to R.string.settings_privacy
            R.id.image_instagram -> R.string.url_instagram to R.string.settings_instagram
            R.id.image_twitter -> R.string.url_twitter to R.string.settings_twitter
            R.id.text_contact_us -> R.string.url_contact_us to R.string.settings_contact_us
            else -> R.string.url_faq to R.string.settings_faq
        }
        ActionManager.getInstance().dispatch(Action(ActionType.HOME_OPEN_WEB_LINK, Bundle().apply {
            putString("uri", fragment.getString(url))
            putString("question", fragment.getString(title))
        }))
    }
}
