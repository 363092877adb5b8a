package game.trivia.android.ui.words

/**
 * Runnable that does nothing, for places that require a task but no work.
 */
internal object NoOpRunnable : Runnable {
    override fun run() {}
}
