/*
 * Loads mini-games for a view. showLoading fetches from the repository on an I/O thread and
 * delivers on the main thread, sending results to GameListConsumer and errors to ErrorConsumer.
 * Both read view at delivery time, so attachView must come first for anything to show.
 */
package game.trivia.android.ui.home.gameclub

import game.trivia.android.constants.SessionPreferences
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class HomePresenter(private val userSessionConfig: SessionPreferences,
                    private val repository: MiniGameRepository) : MiniGamePresenter {

  internal var view: MiniGameListView? = null
  private val disposables = CompositeDisposable()

  override fun showLoading(isRefresh: Boolean) {
    disposables.add(repository.fetchAvailableGames()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(GameListConsumer(this, isRefresh), ErrorConsumer(this)))
  }

  override fun attachView(view: MiniGameListView) {
    this.view = view
  }

  override fun release() {
    this.view = null
    // A disposed CompositeDisposable disposes anything added later, so after release this
    // presenter cannot load again.
    disposables.dispose()
  }
}
