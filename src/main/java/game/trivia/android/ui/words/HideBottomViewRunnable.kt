/*
 * Animates the keyboard view down by its own height over 350 ms, moving it just below where it was
 * laid out.
 */
package game.trivia.android.ui.words

class HideBottomViewRunnable(private val activity: BaseWordsGameActivity) : Runnable {

    override fun run() {
        activity.apply {
            keyboardView
                    .animate()
                    .translationY(keyboardView.height.toFloat())
                    .setDuration(350)
                    .start()
        }
    }
}
