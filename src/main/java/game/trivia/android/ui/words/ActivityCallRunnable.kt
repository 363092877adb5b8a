package game.trivia.android.ui.words

/**
 * Holds the activity until run, then hides the letter keyboard.
 */
internal class ActivityCallRunnable constructor(private val activity: WordsActivity) : Runnable {
    override fun run() = activity.setKeyboardVisible(false)
}
