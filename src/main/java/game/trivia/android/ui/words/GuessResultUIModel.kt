/*
 * Holds the character of one guess, its indices, the invalid-attempt counts and a state code.
 */
package game.trivia.android.ui.words

data class GuessResultUIModel(val invalidAttempts: Int, val maxInvalidAttempts: Int, val indices: MutableList<Int>, val character: Char, val state: Int)
