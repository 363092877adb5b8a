/*
 * Listens for deep links and closes the wrapped activity for the game club and extra life actions,
 * after passing a message with the link to d_2.
 */
package game.trivia.android.i.analytics

import game.trivia.android.analytics.DeepLink
import game.trivia.android.analytics.DeepLinkReceiver
import i.a.a.a.d_2

class DeepLinkHandler(private val fragment: BaseGameActivity) :
    DeepLinkReceiver.DeepLinkListener {
    override fun onDeepLink(deepLink: DeepLink) {
        d_2.a().g("Handling DEEP LINK $deepLink")
        when (deepLink.action) {
            DeepLink.DeepLinkAction.OPEN_GAME_CLUB -> {
                // Finishing the activity is the whole response here; nothing else is opened.
                fragment.finish()
            }
            DeepLink.DeepLinkAction.OPEN_EXTRA_LIFE -> {
                fragment.finish()
            }
        }
    }
}
