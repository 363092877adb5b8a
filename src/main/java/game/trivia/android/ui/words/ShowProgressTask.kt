/*
 * Passes its three stored values to the view's score bars, if a view is attached.
 */
package game.trivia.android.ui.words

internal class ShowProgressTask(
    private val presenter: WordGamePresenter,
    private val first: Int,
    private val second: Int,
    private val third: Int
) : Runnable {

    override fun run() {
        presenter.view?.showScoreBars(first, second, third)
    }
}
