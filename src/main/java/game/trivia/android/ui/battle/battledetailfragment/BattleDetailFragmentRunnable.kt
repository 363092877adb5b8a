/*
 * Shows the fragment's base dialog, if it exists, through the host activity's fragment manager,
 * tagged with the invite dialog's name.
 */
package game.trivia.android.ui.battle.battledetailfragment

internal class BattleDetailFragmentRunnable(private val fragment: BattleDetailFragment) : Runnable {

    override fun run() {
        val dialog = BattleDetailFragment.getBaseDialog(fragment)
        if (dialog != null) {
            dialog.show(
                    fragment.activity?.supportFragmentManager,
                    BattleDetailFragment.getInviteDialog(fragment)?.dialogName
            )
        }
    }
}
