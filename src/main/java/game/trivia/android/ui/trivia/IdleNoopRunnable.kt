/*
 * Runnable whose run does nothing, for places needing a task object.
 */
package game.trivia.android.ui.trivia

internal object IdleNoopRunnable: Runnable {
    override fun run() { }
}
