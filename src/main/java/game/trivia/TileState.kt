/*
 * Enumerates the nine states a tile can take.
 */
package game.trivia

enum class TileState {
    Space,
    Empty,
    Lucky,
    Correct,
    Missed,
    Completed,
    Line,
    Hyphen,
    Hint,
}
