package game.trivia.android.ui.home.webview

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import game.trivia.android.network.api.models.core.MiniGameInstance

/**
 * A web mini-game or battle game, by URL. With a mini-game instance the page is asked for that
 * instance with the player's session, in the form the battle screens build their game URLs.
 */
class WebGameActivity : WebViewActivity() {

    override fun pageUrl(): String {
        val url = intent.dataString ?: ""
        if (!intent.hasExtra(EXTRA_INSTANCE_ID)) {
            return url
        }
        return "$url/?id=${intent.getLongExtra(EXTRA_INSTANCE_ID, 0)}" +
                "&sessionid=${intent.getStringExtra(EXTRA_SESSION_TOKEN)}&client=android"
    }

    companion object {
        const val EXTRA_SESSION_TOKEN = "extra_session_token"
        const val EXTRA_INSTANCE_ID = "extra_instance_id"

        @JvmStatic
        @JvmOverloads
        fun start(context: Context, url: String, sessionToken: String?, instance: MiniGameInstance? = null) {
            val intent = Intent(context, WebGameActivity::class.java)
                    .setData(Uri.parse(url))
                    .putExtra(EXTRA_SESSION_TOKEN, sessionToken)
                    .putExtra(EXTRA_TITLE, instance?.title ?: "")
                    .putExtra(EXTRA_BAR_COLOR, Color.BLACK)
                    .putExtra(EXTRA_TITLE_COLOR, Color.WHITE)
            if (instance != null) {
                intent.putExtra(EXTRA_INSTANCE_ID, instance.id)
            }
            context.startActivity(intent)
        }

        @JvmStatic
        fun open(context: Context, url: String, sessionToken: String) = start(context, url, sessionToken)
    }
}
