/*
 * Holds one leader board and the user's name, and hands every bind to the subclass's bindRow.
 * setLeaderBoard replaces the data and redraws all rows. Row 0 uses the header layout and every
 * other row uses the plain row layout.
 */
package game.trivia.android.ui.home.dialogs

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.oblaza.trivia.R
import game.trivia.android.network.api.models.core.LeaderBoard

abstract class LeaderBoardAdapter : RecyclerView.Adapter<LeaderboardViewHolder>() {

  private var rows: List<LeaderBoard.Item> = emptyList()
  private var leaderBoard: LeaderBoard? = null
  private var userName: String = ""

  override fun getItemCount(): Int {
    // The count is two less than the board's size, with zero as the floor: 5 entries give 3 rows,
    // and 2 or fewer give none.
    return Math.max(0, rows.size - 2)
  }

  override fun getItemViewType(position: Int): Int {
    // Type 0 is what onCreateViewHolder turns into the header layout.
    return if (position == 0) 0 else 1
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LeaderboardViewHolder {
    return if (viewType == 0) LeaderboardViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.row_leader_board_header, parent, false))
    else LeaderboardViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.row_leader_board, parent, false))
  }

  override fun onBindViewHolder(holder: LeaderboardViewHolder, position: Int) {
    bindRow(leaderBoard, rows, userName, holder, position)
  }

  abstract fun bindRow(
    leaderBoard: LeaderBoard?,
    rows: List<LeaderBoard.Item>,
    userName: String,
    holder: LeaderboardViewHolder,
    position: Int
  )

  fun setLeaderBoard(leaderBoard: LeaderBoard, userName: String) {
    rows = leaderBoard.board
    this.leaderBoard = leaderBoard
    this.userName = userName
    notifyDataSetChanged()
  }
}
