/*
 * A page view that can also show a loaded leader board.
 */
package game.trivia.android.ui.home.dialogs

import game.trivia.android.i.base.BaseView
import game.trivia.android.network.api.models.core.LeaderBoard

interface LeaderBoardView : BaseView {
  fun showLeaderBoard(leaderBoard: LeaderBoard)
}
