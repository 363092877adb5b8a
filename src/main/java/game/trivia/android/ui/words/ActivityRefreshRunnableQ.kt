/*
 * Posts the activity's view entry animation as a deferred Runnable task.
 */
package game.trivia.android.ui.words

internal class ActivityRefreshRunnableQ constructor(private val activity: WordsActivity) : Runnable {
    override fun run() = activity.animateViewsIn()
}
