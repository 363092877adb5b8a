/*
 * Deferred task that starts the activity's view entry animation when run.
 */
package game.trivia.android.ui.words

internal class ActivityRefreshRunnable constructor(private val activity: WordsActivity) : Runnable {
    override fun run() = activity.animateViewsIn()
}
