package game.trivia.android.ui.words

import io.reactivex.functions.Consumer

internal class ExtraLifeFailedConsumer<T>(
    private val presenter: WordGamePresenter
) : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        presenter.logger.e("ExtraLife Use Failed " + throwable.message)
        // setExtraLifeUsed is not called here, so the flag keeps its earlier value.
        presenter.view?.onEliminationChanged(false, 0)
    }
}
