package game.trivia.android.ui.home.dashboard

class ShowLoadingConsumer(private val presenter: HomePresenterImpl) : e.a.c.e_2<e.a.b.b_2?> {

    /**
     * Receives the subscription handle, not data. It only hides refreshing.
     */
    override fun accept(t: e.a.b.b_2?) {
        presenter.view?.hideRefreshing()
    }
}
