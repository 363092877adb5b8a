/*
 * Drives loading for one page. Each load shows progress, subscribes to the repository with
 * repeats, and delivers results on the main thread to the success and error consumers, which read
 * the current view. attachView and release set and drop that view.
 */
package game.trivia.android.ui.home.dialogs

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class LeaderBoardPresenter @Inject constructor(private val repository: LeaderboardSource) : LeaderBoardPresenterContract {

  internal var view: LeaderBoardView? = null
    private set
  private val disposables = CompositeDisposable()

  override fun loadLeaderBoard(weekly: Boolean) {
    view?.showProgress()
    // The leader board is loaded again one minute after each completed load
    disposables.add(repository.fetchLeaderboard(weekly)
      .repeatWhen(RetryDelayFunction)
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(LeaderBoardSuccessConsumer(this), LeaderBoardErrorConsumer(this)))
  }

  override fun clearSubscriptions() {
    view?.hideProgress()
    // clear rather than dispose keeps the container usable for the next loadLeaderBoard.
    disposables.clear()
  }

  override fun attachView(view: LeaderBoardView) {
    this.view = view
  }

  override fun release() {
    view = null
  }
}
