/*
 * On a failed battle load, clears the view model's pending-request flag, then asks the navigator
 * to leave the battle and report the error.
 */
package game.trivia.android.ui.battle.battlehomefragment

import io.reactivex.functions.Consumer

internal class BattleLoadErrorConsumer(private val viewModel: BattleHomeViewModel) : Consumer<Throwable>{

    override fun accept(throwable: Throwable) {
        viewModel.isRequestPending = false
        viewModel.navigator.get()?.leaveBattle()
        viewModel.navigator.get()?.onError(throwable)
    }
}
