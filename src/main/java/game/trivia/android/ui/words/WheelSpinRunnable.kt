/*
 * Registers a WheelDelayedPoster as the wheel's finish listener before the spin toward the lucky
 * character starts.
 */
package game.trivia.android.ui.words

class WheelSpinRunnable(val activity: WordsActivity, val uiModel: WheelUIModel) : Runnable {

    override fun run() {
        val listener = WheelDelayedPoster(this)
        val wheel = activity.fortuneWheel
        wheel.onWheelSpinFinishedListener = listener
        wheel.startSpin(uiModel.luckyCharacter)
    }
}
