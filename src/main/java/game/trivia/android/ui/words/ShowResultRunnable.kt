/*
 * Hands the stored count to the view's setUserCount when a view is attached.
 */
package game.trivia.android.ui.words

class ShowResultRunnable(private val presenter: WordGamePresenter, private val value: Int) : Runnable {

    override fun run() {
        presenter.view?.setUserCount(value)
    }

}
