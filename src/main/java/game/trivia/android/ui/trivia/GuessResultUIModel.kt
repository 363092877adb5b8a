/*
 * Immutable result of one guess, with invalidAttempts counted against maxInvalidAttempts.
 */
package game.trivia.android.ui.trivia

data class GuessResultUIModel(
        val invalidAttempts: Int,
        val maxInvalidAttempts: Int,
        val indices: List<Int>,
        val choiceNumber: Int,
        val state: Int
)
