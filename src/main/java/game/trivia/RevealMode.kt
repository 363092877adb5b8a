/*
 * Enumerates the four reveal modes a caller can pick from.
 */
package game.trivia

enum class RevealMode {
    None,
    Auto,
    Pop,
    Flip,
}
