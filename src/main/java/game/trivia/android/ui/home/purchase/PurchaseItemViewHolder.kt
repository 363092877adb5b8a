/*
 * RecyclerView holder that keeps nothing but the row view for the purchase list.
 */
package game.trivia.android.ui.home.purchase

import android.support.v7.widget.RecyclerView
import android.view.View

class PurchaseItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
