package game.trivia.android.ui.trivia

import e.a.c.e_2

internal class ExtraLifeSuccessConsumer<T>(
    private val presenter: TriviaPresenter
) : e_2<Int> {
    override fun accept(t: Int) {
        presenter.logger.info("ExtraLife Used")

        // The flag is set before the view is told.
        presenter.isLifeAvailable = true
        presenter.view?.onEliminationChanged(true, t.toLong())
    }
}
