package game.trivia.android.ui.words

import game.trivia.KeyboardProtocol

import game.trivia.android.util.analytics.animateVisibility

internal class KeyboardProtocolUpdater constructor(
        private val owner: WheelDelayedPoster,
        private val character: Char
) : Runnable {
    override fun run() {
        val activity = owner.owner.activity
        activity.toggleFadeView(activity.shareInvite(), false, true)
        activity.animateVisibility(activity.spinTitleText, false)
        val keyboardProtocol = activity.keyboardView.keyboardProtocol
        // Assigns a fresh protocol that keeps keys and delimiter, makes the lucky character the
        // only hint and empties undo.
        activity.keyboardView.keyboardProtocol = KeyboardProtocol(
                keys = keyboardProtocol.keys,
        breakDownDelimiter = keyboardProtocol.breakDownDelimiter, hint = charArrayOf(character), undo = charArrayOf())
    }
}
