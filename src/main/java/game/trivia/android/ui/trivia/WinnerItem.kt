/*
 * One winner entry: placement index, username, prize and record time in milliseconds.
 */
package game.trivia.android.ui.trivia

data class WinnerItem(
        val index: Int,
        val username: String,
        val prize: Long,
        val recordMillis: Long
)
