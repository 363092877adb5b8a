/*
 * Runnable passing the stored count to the view's setUserCount, when attached.
 */
package game.trivia.android.ui.trivia

internal class NotifyIntTask(
    private val presenter: TriviaPresenter,
    private val value: Int
): Runnable {
    override fun run() {
        presenter.view?.setUserCount(value)
    }
}
