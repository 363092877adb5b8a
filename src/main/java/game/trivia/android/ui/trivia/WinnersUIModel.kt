/*
 * Winners screen data: total count, listed winners, the user's nullable own entry, and a duration.
 */
package game.trivia.android.ui.trivia

data class WinnersUIModel(
        val totalWinners: Int,
        val winners: List<WinnerItem>,
        val self: WinnerItem?,
        val durationMillis: Long
)
