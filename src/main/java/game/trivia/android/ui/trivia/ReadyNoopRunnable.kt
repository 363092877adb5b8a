/*
 * Runnable with an empty run, for callers that need a task object.
 */
package game.trivia.android.ui.trivia

internal object ReadyNoopRunnable: Runnable {
    override fun run() { }
}
