/*
 * Passes a failed game selection to the navigator's onError, and does nothing when the navigator
 * yields null.
 */
package game.trivia.android.ui.battle.battleselectgamefragment

import io.reactivex.functions.Consumer

internal class ErrorHandler(private val viewModel: BattleSelectGameViewModel): Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        val view = viewModel.navigator.get()
        view?.onError(throwable)
    }
}
