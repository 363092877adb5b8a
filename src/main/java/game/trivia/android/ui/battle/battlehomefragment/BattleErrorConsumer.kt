package game.trivia.android.ui.battle.battlehomefragment

import e.a.c.e_2

internal class BattleErrorConsumer(private val viewModel: BattleHomeViewModel): e_2<Throwable> {

    /**
     * The refresh indicator is hidden before the error is shown. Both steps are skipped when
     * navigator.get() returns null.
     */
    override fun accept(throwable: Throwable) {
        viewModel.navigator.get()?.hideRefreshing()
        viewModel.navigator.get()?.onError(throwable)

    }
}
