package game.trivia.android.ui.words

internal class RewardAwardRunnable constructor(
        private val activity: WordsActivity,
        private val wordStats: WordStatsUIModel
) : Runnable {
    /**
     * Present the reward of type 1 earned by the player
     */
    override fun run() {
        // Both !! throw when the session has no username or no reward has type 1.
        activity.showPlayerDialogWithId(
                activity.userSessionConfig.username!!,
                wordStats.reward.firstOrNull { it.type == 1 }!!.totalAmount.toInt()
        )
    }
}
