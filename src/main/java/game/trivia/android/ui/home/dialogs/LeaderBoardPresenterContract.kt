/*
 * Adds starting a leader board load and stopping all loads to the base presenter.
 */
package game.trivia.android.ui.home.dialogs

import game.trivia.android.i.base.BasePresenter

interface LeaderBoardPresenterContract : BasePresenter<LeaderBoardView> {
  fun loadLeaderBoard(weekly: Boolean)
  fun clearSubscriptions()
}
