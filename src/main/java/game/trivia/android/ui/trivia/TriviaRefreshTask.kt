/*
 * Runnable telling the attached view a round starts; skipped without a view.
 */
package game.trivia.android.ui.trivia

internal class TriviaRefreshTask(private val presenter: TriviaPresenter): Runnable {
    override fun run() {
        presenter.view?.onRoundStart()
    }
}
