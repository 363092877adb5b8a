package game.trivia.android.ui.battle.battlehomefragment

import e.a.b.b_2
import e.a.c.e_2

internal class LoadingStartConsumer(private val viewModel: BattleHomeViewModel) : e_2<b_2> {

    /**
     * The b_2 argument is ignored and may be null. Only finishBattle is called.
     */
    override fun accept(disposable: b_2?) {
        viewModel.navigator.get()?.finishBattle()
    }

}
