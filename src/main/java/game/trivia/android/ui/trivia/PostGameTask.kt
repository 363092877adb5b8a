/*
 * Runnable that performs one post-game step chosen by an integer type code; any code other than
 * the two handled ones does nothing.
 */
package game.trivia.android.ui.trivia

import app.dispatch.CommandKey.Command
import game.trivia.android.analytics.AnalyticsManager

internal class PostGameTask(
    private val presenter: TriviaPresenter,
    private val type: Int
) : Runnable {
    override fun run() {
        // 50 dispatches the game finish, 40 logs the participation
        when (type) {
            // The finish command is submitted with index -1 and no payload.
            50 -> presenter.xlspSession.submit(Command.GAME_FINISH, -1, null)
            40 -> {
                AnalyticsManager.getInstance().logGameParticipated(
                    presenter.gameConfig.gameId,
                    presenter.gameConfig.gameType,
                    presenter.gameConfig.gameMode,
                    presenter.gameConfig.totalQuestion,
                    presenter.view?.isNetworkAvailable() ?: false,
                    presenter.gameConfig.coinBalance,
                    presenter.sessionConfig.coinAmount,
                    presenter.gameConfig.maxInvalidAttempts
                )
            }
        }
    }
}
