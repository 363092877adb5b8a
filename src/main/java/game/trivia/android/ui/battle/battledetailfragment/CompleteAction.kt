/*
 * Rx completion action that tells the current navigator, if any, it completed.
 */
package game.trivia.android.ui.battle.battledetailfragment

import io.reactivex.functions.Action

internal class CompleteAction(private val viewModel: BattleDetailViewModel) : Action {
    override fun run() {
        viewModel.navigator.get()?.onComplete()
    }
}
