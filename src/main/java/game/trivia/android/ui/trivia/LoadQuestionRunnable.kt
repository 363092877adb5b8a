/*
 * Shows the username dialog for the session username; `!!` throws if that username is null.
 */
package game.trivia.android.ui.trivia

internal class LoadQuestionRunnable(private val activity: TriviaActivity) : Runnable {

    override fun run() {
        activity.showUsernameDialog(activity.userSessionConfig.username!!)
    }
}
