/*
 * Immutable state for showing one question: its three choice texts, whether answering is allowed,
 * and hint and guess timings in milliseconds.
 */
package game.trivia.android.ui.trivia

data class QuestionUIModel(
        val id: Long,
        val index: Int,
        val question: String,
        val allowedToAnswer: Boolean,
        val choice1: String,
        val choice2: String,
        val choice3: String,
        val playerState: Int,
        val hintDurationMillis: Long,
        val guessTotalTimeMillis: Long,
        val guessRemainingTimeMillis: Long,
        val coinPrize: String
)
