/*
 * Winners screen data: the listed winners and the player's own entry, if any.
 */
package game.trivia.android.ui.words

data class WinnersUIModel(
        val totalWinners: Int,
        val winners: List<WinnerItem>,
        val self: WinnerItem?,
        val durationMillis: Long
)
