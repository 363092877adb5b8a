package game.trivia.android.ui.battle.battlehomefragment

import e.a.c.e_2

internal class ErrorDisplayConsumer(private val viewModel: BattleHomeViewModel): e_2<Throwable> {

    /**
     * This only reports the error. Unlike BattleErrorConsumer, it leaves the refresh indicator as
     * it is.
     */
    override fun accept(throwable: Throwable) {
        viewModel.navigator.get()?.onError(throwable)
    }
}
