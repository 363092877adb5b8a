/*
 * Runnable that calls the activity's animateViewsIn when it is posted and run.
 */
package game.trivia.android.ui.words

internal class ActivityRefreshRunnableP constructor(private val activity: WordsActivity) : Runnable {
    override fun run() = activity.animateViewsIn()
}
