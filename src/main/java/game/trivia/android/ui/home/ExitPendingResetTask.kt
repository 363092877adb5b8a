/*
 * Runnable that clears HomeActivity's exit-pending flag when the double-back window ends.
 */
package game.trivia.android.ui.home

class ExitPendingResetTask(private  val activity: HomeActivity): Runnable {

    override fun run() {
        HomeActivity.setExitPending(activity, false)
    }
}
