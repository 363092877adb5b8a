/*
 * Shows an error on the navigator without changing its loading state.
 */
package game.trivia.android.ui.battle.battledetailfragment

import io.reactivex.functions.Consumer

internal class ViewErrorConsumer(private val viewModel: BattleDetailViewModel) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        viewModel.navigator.get()?.showError(error)
    }
}
