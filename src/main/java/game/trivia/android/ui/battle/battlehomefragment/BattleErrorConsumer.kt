/*
 * Handles a failed battle request by hiding the refresh indicator, then passing the error to the
 * navigator if one is present.
 */
package game.trivia.android.ui.battle.battlehomefragment

import io.reactivex.functions.Consumer

internal class BattleErrorConsumer(private val viewModel: BattleHomeViewModel): Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        viewModel.navigator.get()?.hideRefreshing()
        viewModel.navigator.get()?.onError(throwable)

    }
}
