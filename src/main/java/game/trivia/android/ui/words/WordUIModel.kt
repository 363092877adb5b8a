/*
 * Data for one word-puzzle round. allowedToAnswer sets keyboard visibility, and playerState 0
 * picks the guest toast.
 */
package game.trivia.android.ui.words

import game.trivia.CellInfo

data class WordUIModel(
        val id: Long,
        val index: Int,
        val title: String,
        val description: String,
        val cells: List<CellInfo>,
        val hints: Set<Char>,
        val allowedToAnswer: Boolean,
        val playerState: Int,
        val hintDurationMillis: Long,
        val guessTotalTimeMillis: Long,
        val guessRemainingTimeMillis: Long,
        val prize: String
)
