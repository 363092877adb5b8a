/*
 * Shows the username dialog for the session user, and throws if that username is null.
 */
package game.trivia.android.ui.words

internal class TextLoadRunnable constructor(
        private val activity: WordsActivity
) : Runnable {
    override fun run() {
        activity.showUsernameDialog(
                activity.userSessionConfig.username!!
        )
    }
}
