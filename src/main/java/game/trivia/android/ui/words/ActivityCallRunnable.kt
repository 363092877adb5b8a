package game.trivia.android.ui.words

/**
 * Holds the activity until run, then advances it through proceedToNextStep.
 */
internal class ActivityCallRunnable constructor(private val activity: WordsActivity) : Runnable {
    override fun run() = activity.proceedToNextStep()
}
