/*
 * Runs when the spin timer completes and posts SlotAnimationRunnable to the activity; with no
 * activity attached, nothing is posted.
 */
package game.trivia.android.ui.battle.battleselectgamefragment

import io.reactivex.functions.Action

internal class CompletionAction(val fragment: BattleSelectGameFragment): Action {
    override fun run() {
        i.a.a.a.d_2.a().g("COMPLETE")
        fragment.activity?.runOnUiThread(SlotAnimationRunnable(this))
    }
}
