/*
 * Runnable that hides the keyboard through the presenter's view, if one is attached.
 */
package game.trivia.android.ui.words

internal class GameRefreshTask(
    private val presenter: WordGamePresenter
) : Runnable {

    override fun run() {
        presenter.view?.hideKeyboard()
    }
}
