/*
 * Immutable per-question results for display: the three choices' stats, the correct and the user's
 * choice, the event, the rewards, and whether the question was answered.
 */
package game.trivia.android.ui.trivia

import game.trivia.android.network.api.data.question.QuestionStats
import game.trivia.android.network.api.data.common.Reward

data class QuestionStatsUIModel(
        val id: Long,
        val index: Int,
        val question: String,
        val choice1: QuestionStats.Choice,
        val choice2: QuestionStats.Choice,
        val choice3: QuestionStats.Choice,
        val correctChoice: Int,
        val userChoice: Int,
        val event: Int,
        val reward: List<Reward>,
        val answered: Boolean
)
