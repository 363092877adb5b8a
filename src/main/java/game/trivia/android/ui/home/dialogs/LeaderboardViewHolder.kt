/*
 * Bare holder for leaderboard rows; binding code finds child views through itemView.
 */
package game.trivia.android.ui.home.dialogs

import android.support.v7.widget.RecyclerView
import android.view.View

class LeaderboardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
