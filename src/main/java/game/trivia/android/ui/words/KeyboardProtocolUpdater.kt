package game.trivia.android.ui.words

import game.trivia.KeyboardProtocol

internal class KeyboardProtocolUpdater constructor(
        private val owner: WheelDelayedPoster,
        private val character: Char
) : Runnable {
    override fun run() {
        val activity = owner.owner.activity
        activity.toggleFadeView(activity.fortuneWheel, false, true)
        activity.toggleFadeView(activity.spinTitleText, false, false)
        val keyboardProtocol = activity.keyboardView.keyboardProtocol
        // Assigns a fresh protocol that keeps keys and delimiter, makes the lucky character the
        // only lucky key and empties the hints.
        activity.keyboardView.keyboardProtocol = KeyboardProtocol(
                keys = keyboardProtocol.keys,
        breakDownDelimiter = keyboardProtocol.breakDownDelimiter, luckyChars = charArrayOf(character), hintChars = charArrayOf())
    }
}
