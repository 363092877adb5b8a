/*
 * Starts each slot's scroll on one timer tick: tick 0 scrolls slot 1 to position 400, tick 1
 * scrolls slot 2 to 401, and tick 2 scrolls slot 3 to 402; later ticks match no branch and do
 * nothing.
 */
package game.trivia.android.ui.battle.battleselectgamefragment

import io.reactivex.functions.Consumer

internal class SlotHighlighter(private val fragment: BattleSelectGameFragment): Consumer<Long> {
    override fun accept(it: Long?) {
        when (it) {
            0L -> {
                fragment.viewDataBinding.rvSlot1.smoothScrollToPosition(400)
            }
            1L -> {
                fragment.viewDataBinding.rvSlot2.smoothScrollToPosition(401)
            }
            2L -> {
                fragment.viewDataBinding.rvSlot3.smoothScrollToPosition(402)
            }
        }
    }
}
