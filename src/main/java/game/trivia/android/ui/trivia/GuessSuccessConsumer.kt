/*
 * Rx success handler for a guess request: logs the network delay, shows the result on the attached
 * view, records an analytics answered event and updates the presenter's answer count.
 */
package game.trivia.android.ui.trivia

import io.reactivex.functions.Consumer
import game.trivia.android.analytics.AnalyticsManager
import java.util.concurrent.TimeUnit

internal class GuessSuccessConsumer<T>(
    private val presenter: TriviaPresenter,
    private val start: Long,
    private val guessNumber: Int,
    private val record: Long,
) : Consumer<GuessResultUIModel> {
    override fun accept(T: GuessResultUIModel) {
        // start must be a System.nanoTime() reading taken when the request began; for example,
        // 250,000,000 ns elapsed becomes 250 ms.
        val delay = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start).toInt()
        presenter.logger.debug("Guess $guessNumber {record=$record nanos, net_delay=$delay millis}")
        presenter.view?.showGuessResult(T)

        AnalyticsManager.getInstance().logGameQuestionAnswered(
            presenter.gameConfig.gameId,
            presenter.gameConfig.gameType,
            presenter.gameConfig.gameMode,
            guessNumber
        )

        // The count is overwritten with the result's invalidAttempts, not incremented.
        presenter.answerCount = T.invalidAttempts
    }
}
