/*
 * Rx error handler for a guess request. It logs an analytics answer error with the game's id,
 * type, mode and guess number, and tells the attached view that this guess failed. It also writes
 * an error log with the record value and the exception's class and message.
 */
package game.trivia.android.ui.trivia

import io.reactivex.functions.Consumer
import game.trivia.android.analytics.AnalyticsManager

internal class GuessErrorConsumer<T>(
    private val presenter: TriviaPresenter,
    private val guessNumber: Int,
    private val record: Long,
) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        AnalyticsManager.getInstance().logGameQuestionAnswerError(
            presenter.gameConfig.gameId,
            presenter.gameConfig.gameType,
            presenter.gameConfig.gameMode,
            guessNumber
        )

        presenter.view?.onGuessFailed(guessNumber)
        presenter.logger.error("Guess $guessNumber {record=$record nanos} Request Failed. ${t.javaClass.simpleName}: ${t.message}")
    }
}
