/*
 * Base row holder for battle lists; subclasses fill the row for a position in bind.
 */
package game.trivia.android.ui.battle.abstractbattle

import android.support.v7.widget.RecyclerView
import android.view.View

abstract class AbstractBattleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    abstract fun bind(position: Int)
}
