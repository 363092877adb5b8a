/*
 * Enumerates seven states a keyboard key can take, from Idle to Error.
 */
package game.trivia

enum class KeyState {
    Idle,
    Blocked,
    Lucky,
    Hint,
    Correct,
    Wrong,
    Error,
}
