package game.trivia.android.ui.words

import game.trivia.android.analytics.AnalyticsManager
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit

class GuessResultConsumer(
        private val presenter: WordGamePresenter,
        private val startNanos: Long,
        private val guess: Char,
        private val recordNanos: Long
) : Consumer<GuessResultUIModel> {

    override fun accept(it: GuessResultUIModel) {
        // Network delay since the guess started, in milliseconds. For example, 250,000,000 ns
        // gives 250.
        val net = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNanos).toInt()
        presenter.logger.debug("Guess $guess {record=$recordNanos nanos, net_delay=$net millis}")
        presenter.view?.showRoundEnd(it)
        AnalyticsManager.getInstance().logGameWordGuess(presenter.gameConfig.gameId, presenter.wordIndex, it.state, it.invalidAttempts, it.maxInvalidAttempts, it.character.toString(), net)
        // The mistake count is set from the invalid attempts only after the view and analytics have had the
        // result.
        presenter.mistakeCount = it.invalidAttempts
    }
}
