package game.trivia.android.ui.trivia

import app.client.sync.dispatch.SyncDispatcher.CommandKey
import game.trivia.android.analytics.AnalyticsManager

internal class PostGameTask(
    private val presenter: TriviaPresenter,
    private val type: Int
) : Runnable {
    /**
     * Any other type value does nothing.
     */
    override fun run() {
        // 50 dispatches the game finish, 40 logs the participation
        when (type) {
            50 -> presenter.xlspSession.dispatch(CommandKey.GAME_FINISH, -1, null)
            40 -> {
                // Network availability is reported as false when no view is attached.
                AnalyticsManager.getInstance().logGameParticipated(
                    presenter.gameConfig.gameId,
                    presenter.gameConfig.roundNumber,
                    presenter.gameConfig.roundIndex,
                    presenter.gameConfig.answerLimit,
                    presenter.view?.isNetworkAvailable ?: false,
                    presenter.gameConfig.coinsPerGame,
                    presenter.sessionConfig.timer.millis,
                    presenter.gameConfig.maxInvalidAttempts
                )
            }
        }
    }
}
