package game.trivia.android.ui.trivia

import e.a.c.e_2

internal class ExtraLifeErrorConsumer<T>(
    private val presenter: TriviaPresenter
) : e_2<Throwable> {
    override fun accept(t: Throwable) {
        presenter.logger.error("ExtraLife Use Failed ${t.message}")
        // The failure reaches the view as false with a value of 0.
        presenter.view?.onEliminationChanged(false, 0)
    }
}
