/*
 * On a successful extra-life result, logs it, sets the presenter's extraLifeUsed flag and tells
 * any attached view that elimination changed, passing the received integer as a Long.
 */
package game.trivia.android.ui.words

import io.reactivex.functions.Consumer

internal class ExtraLifeUsedConsumer<T>(
    private val presenter: WordGamePresenter
) : Consumer<Int> {

    override fun accept(integer: Int) {
        presenter.logger.info("ExtraLife Used")
        presenter.extraLifeUsed = true
        presenter.view?.onEliminationChanged(true, integer.toLong())
    }
}
