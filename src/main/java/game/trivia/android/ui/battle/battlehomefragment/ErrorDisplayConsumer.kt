/*
 * Reports an error to the navigator only, leaving refresh and pending-request state alone, unlike
 * the other error consumers here.
 */
package game.trivia.android.ui.battle.battlehomefragment

import io.reactivex.functions.Consumer

internal class ErrorDisplayConsumer(private val viewModel: BattleHomeViewModel): Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        viewModel.navigator.get()?.onError(throwable)
    }
}
