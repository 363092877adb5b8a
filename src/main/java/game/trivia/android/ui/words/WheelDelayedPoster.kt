package game.trivia.android.ui.words

import game.trivia.FortuneWheelView

/**
 * The revealed character comes from the wheel callback, not from WheelUIModel.luckyCharacter.
 */
internal class WheelDelayedPoster constructor(owner: WheelSpinRunnable) : (FortuneWheelView, Char) -> Unit {
    val owner: WheelSpinRunnable = owner

    /**
     * Reveal the lucky character on the keyboard
     */
    override fun invoke(view: FortuneWheelView, character: Char) {
        /**
         * Wait for the spin to finish
         */
        view.postDelayed(KeyboardProtocolUpdater(this, character), owner.uiModel.finishDelayMillis)
    }
}
