/*
 * Rx success handler for an extra-life request: marks a life available and passes the returned
 * Int, widened to Long, to the view.
 */
package game.trivia.android.ui.trivia

import io.reactivex.functions.Consumer

internal class ExtraLifeSuccessConsumer<T>(
    private val presenter: TriviaPresenter
) : Consumer<Int> {
    override fun accept(t: Int) {
        presenter.logger.info("ExtraLife Used")

        presenter.isLifeAvailable = true
        presenter.view?.onEliminationChanged(true, t.toLong())
    }
}
