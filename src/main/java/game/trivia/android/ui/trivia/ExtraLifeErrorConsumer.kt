/*
 * Rx error handler for an extra-life request: logs the failure message and reports elimination as
 * false with value 0.
 */
package game.trivia.android.ui.trivia

import io.reactivex.functions.Consumer

internal class ExtraLifeErrorConsumer<T>(
    private val presenter: TriviaPresenter
) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        presenter.logger.error("ExtraLife Use Failed ${t.message}")
        presenter.view?.onEliminationChanged(false, 0)
    }
}
