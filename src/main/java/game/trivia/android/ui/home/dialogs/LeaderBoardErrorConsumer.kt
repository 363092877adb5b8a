/*
 * Handles a failed leader board load. With a view attached, it stops the progress indicator and
 * shows the server's description if that is not blank, and a general error otherwise or for any
 * other exception.
 */
package game.trivia.android.ui.home.dialogs

import game.trivia.android.network.api.ServerException
import io.reactivex.functions.Consumer

internal class LeaderBoardErrorConsumer(private val presenter: LeaderBoardPresenter) : Consumer<Throwable> {
  override fun accept(e: Throwable) {
    presenter.view?.run {
      hideProgress()
      when (e) {
        is ServerException -> if (e.description.isNullOrBlank()) showGeneralError() else showMessage(e.description!!)
        else -> showGeneralError()
      }
    }
    i.a.a.a.d_2.a().j(e.message)
  }
}
