package game.trivia.android.ui.words

import game.trivia.KeyState

/**
 * Relay the key tap to the presenter
 */
internal class KeyTapHandler constructor(owner: WordRoundRunnable) : (Char) -> KeyState {
    val owner: WordRoundRunnable = owner

    override fun invoke(key: Char): KeyState {
        owner.activity.presenter.submitLetter(key)
        // Always returns Blocked, whatever the presenter does with the key.
        return KeyState.Blocked
    }
}
