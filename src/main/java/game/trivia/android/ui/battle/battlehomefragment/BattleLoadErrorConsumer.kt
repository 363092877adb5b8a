package game.trivia.android.ui.battle.battlehomefragment

import e.a.c.e_2

internal class BattleLoadErrorConsumer(private val viewModel: BattleHomeViewModel) : e_2<Throwable>{

    override fun accept(throwable: Throwable) {
        // This clears the flag and calls leaveBattle just as on success, but reports the error
        // instead of opening a detail.
        viewModel.setRequestPending(false)
        viewModel.navigator.get()?.leaveBattle()
        viewModel.navigator.get()?.onError(throwable)
    }
}
