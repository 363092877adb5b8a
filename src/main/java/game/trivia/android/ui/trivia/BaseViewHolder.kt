/*
 * Sealed parent of the RecyclerView holders in this package, including RankingViewHolder and
 * WinnersViewHolder.
 */
package game.trivia.android.ui.trivia

import android.support.v7.widget.RecyclerView
import android.view.View

sealed class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
