/*
 * Each loaded board stops the progress indicator and goes to the attached view; with no view
 * attached, the board is dropped.
 */
package game.trivia.android.ui.home.dialogs

import game.trivia.android.network.api.models.core.LeaderBoard
import io.reactivex.functions.Consumer

internal class LeaderBoardSuccessConsumer(private val presenter: LeaderBoardPresenter) : Consumer<LeaderBoard> {
  override fun accept(leaderBoard: LeaderBoard) {
    presenter.view?.run {
      hideProgress()
      showLeaderBoard(leaderBoard)
    }
  }
}
