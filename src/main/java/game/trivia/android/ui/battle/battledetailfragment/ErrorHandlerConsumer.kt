/*
 * On error, hides loading and then shows the error on the navigator, if one is attached.
 */
package game.trivia.android.ui.battle.battledetailfragment

import io.reactivex.functions.Consumer

internal class ErrorHandlerConsumer(private val viewModel: BattleDetailViewModel) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        viewModel.navigator.get()?.hideLoading()
        viewModel.navigator.get()?.showError(error)
    }
}
