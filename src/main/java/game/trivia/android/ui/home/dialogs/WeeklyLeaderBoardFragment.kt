/*
 * Concrete page that builds its own arguments and renders a board. A board with more than two
 * entries fills the TopRanksDelegate list with the user's own name and reveals it; smaller boards
 * show the no-data view.
 */
package game.trivia.android.ui.home.dialogs

import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.RelativeLayout
import game.trivia.android.ResourceIds
import game.trivia.android.network.api.models.core.LeaderBoard

class WeeklyLeaderBoardFragment : LeaderBoardPageFragment() {

  companion object {
    fun newInstance(weekly: Boolean): WeeklyLeaderBoardFragment {
      val fragment = WeeklyLeaderBoardFragment()
      val bundle = Bundle()
      // WeeklyFlagProvider reads this "period" key back.
      bundle.putBoolean("period", weekly)
      fragment.arguments = bundle
      return fragment
    }
  }

  override fun renderLeaderBoard(leaderBoard: LeaderBoard) {
    // A board of exactly 2 entries counts as no data; 3 entries are shown.
    if (leaderBoard.board.size > 2) {
      hideEmptyView()
      view!!
        .findViewById<RecyclerView>(ResourceIds.recycler_leader_board)
        .let { it.adapter as TopRanksDelegate }
        .setLeaderBoard(leaderBoard, leaderBoard.self.username)
      view!!
        .findViewById<RelativeLayout>(ResourceIds.view_leader_board_root)
        .visibility = View.VISIBLE
    } else {
      showNoData()
    }
  }
}
