package game.trivia.android.ui.words

/**
 * Runnable whose run method does nothing, for callers that need a placeholder task.
 */
internal object NoOpRunnableTwo : Runnable {
    override fun run() {}
}
