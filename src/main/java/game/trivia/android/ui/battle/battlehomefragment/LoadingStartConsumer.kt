/*
 * Receives a Disposable, ignores it (it may be null), and asks the navigator to finish the battle
 * if a navigator is present.
 */
package game.trivia.android.ui.battle.battlehomefragment

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

internal class LoadingStartConsumer(private val viewModel: BattleHomeViewModel) : Consumer<Disposable> {

    override fun accept(disposable: Disposable?) {
        viewModel.navigator.get()?.finishBattle()
    }

}
