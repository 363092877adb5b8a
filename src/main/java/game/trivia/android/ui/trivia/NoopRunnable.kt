/*
 * Runnable with an empty run, usable wherever a task is required.
 */
package game.trivia.android.ui.trivia

internal object NoopRunnable: Runnable {
    override fun run() { }
}
