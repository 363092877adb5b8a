/*
 * One winners-list row: placement, name, prize and record time.
 */
package game.trivia.android.ui.words

data class WinnerItem(
        val index: Int,
        val username: String,
        val prize: Long,
        val recordMillis: Long
)
