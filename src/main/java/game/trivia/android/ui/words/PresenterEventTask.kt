/*
 * Runs one of two presenter events, chosen by eventCode. Code 50 submits a GAME_FINISH command
 * with index -1 and no payload. Code 40 logs participation to analytics, and any other code does
 * nothing.
 */
package game.trivia.android.ui.words

import app.dispatch.CommandKey
import game.trivia.android.analytics.AnalyticsManager

internal class PresenterEventTask(
    private val presenter: WordGamePresenter,
    private val eventCode: Int
) : Runnable {

    override fun run() {
        // 50: game finished, 40: report participation to analytics
        if (eventCode == 50) {
            presenter.commandStream.submit(CommandKey.Command.GAME_FINISH, -1, null)
        } else if (eventCode == 40) {
            // Network availability is reported as false when no view is attached.
            AnalyticsManager.getInstance().logGameParticipated(presenter.gameConfig.gameId, presenter.gameConfig.gameType, presenter.gameConfig.gameMode, presenter.gameConfig.totalQuestion, presenter.view?.isNetworkAvailable() ?: false, presenter.gameConfig.playerState, presenter.sessionConfig.coinBalance.getValue(), presenter.gameConfig.maxInvalidAttempts)
        }
    }
}
