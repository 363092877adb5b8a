/*
 * Sealed base type for the RecyclerView holders of the winners list.
 */
package game.trivia.android.ui.words

import android.support.v7.widget.RecyclerView
import android.view.View

sealed class BaseWinnerViewHolder(view: View) : RecyclerView.ViewHolder(view)
