package game.trivia.android.ui.words

import game.trivia.CellInfo
import game.trivia.android.network.api.data.common.Reward

/**
 * index is compared with gameConfig.totalQuestion; reward must hold a type 1 entry before
 * RewardAwardRunnable runs.
 */
data class WordStatsUIModel(
        val wordId: Long,
        val index: Int,
        val cells: List<CellInfo>,
        val record: Long,
        val passedUsers: Int,
        val failedUsers: Int,
        val event: Int,
        val isLast: Boolean,
        val durationMillis: Long,
        val reward: List<Reward>,
        val answered: Boolean
)
