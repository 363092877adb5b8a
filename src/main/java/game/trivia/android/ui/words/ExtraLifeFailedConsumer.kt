package game.trivia.android.ui.words

import io.reactivex.functions.Consumer

internal class ExtraLifeFailedConsumer<T>(
    private val presenter: WordGamePresenter
) : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        presenter.logger.error("ExtraLife Use Failed " + throwable.message)
        // extraLifeUsed is not set here, so the flag keeps its earlier value.
        presenter.view?.onEliminationChanged(false, 0)
    }
}
