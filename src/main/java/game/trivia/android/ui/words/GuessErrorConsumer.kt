/*
 * Handles a failed letter-guess request. It tells the view, if one is attached, to reset that
 * letter, then logs the guess, its record time and the error's class and message.
 */
package game.trivia.android.ui.words

import io.reactivex.functions.Consumer

class GuessErrorConsumer(
        private val presenter: WordGamePresenter,
        private val guess: Char,
        private val recordNanos: Long
) : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        presenter.view?.showLetterResult(guess)
        presenter.logger.error("Guess $guess {record=$recordNanos nanos} " +
                "Request Failed. ${e::class.java.simpleName}: ${e.message}"
        )
    }
}
