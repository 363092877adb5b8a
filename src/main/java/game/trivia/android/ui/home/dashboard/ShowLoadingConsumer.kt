/*
 * Runs when removeBattle's claim is subscribed and calls hideRefreshing on the view, if one is
 * attached. The Disposable it receives is ignored.
 */
package game.trivia.android.ui.home.dashboard

class ShowLoadingConsumer(private val presenter: HomePresenterImpl) : io.reactivex.functions.Consumer<io.reactivex.disposables.Disposable> {

    override fun accept(t: io.reactivex.disposables.Disposable) {
        presenter.view?.hideRefreshing()
    }
}
