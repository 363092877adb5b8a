/*
 * Lists live game shows in a RecyclerView section, inflating one row per GameInfo and handing the
 * binding to LiveGameShowViewHolder. A click listener is attached for each bound position and
 * reads the item back from items. updateItems diffs the current list against the new one with
 * LiveGameShowDiffCallback. That callback matches rows by gameId and compares state and headline
 * fields to find content changes.
 */
package game.trivia.android.ui.home.liveshows

import android.support.v7.util.DiffUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import com.oblaza.trivia.R

import game.trivia.android.network.api.models.core.GameInfo
import game.trivia.android.ui.home.invitation.InvitationListener

class LiveGameShowAdapter(val listener: InvitationListener, val sectionIndex: Int)
    : RecyclerView.Adapter<LiveGameShowViewHolder>() {

    val items = mutableListOf<GameInfo>()

    override fun onCreateViewHolder(parent: ViewGroup, pos: Int): LiveGameShowViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val itemView = inflater.inflate(R.layout.layout_live_game_show, parent, false)


        return LiveGameShowViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: LiveGameShowViewHolder, pos: Int) {
        holder.bind(items[pos])

        // Recreated on each bind so the captured position matches the row being shown.
        holder.itemView.setOnClickListener(LiveGameShowClickListener(this, pos))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun updateItems(newItems: List<GameInfo>) {
        // The diff runs synchronously here, before items is cleared, because the callback keeps a
        // reference to items itself and not a copy.
        val result = DiffUtil.calculateDiff(LiveGameShowDiffCallback(items, newItems), true)
        items.clear()
        items.addAll(newItems)

        notifyDataSetChanged()

        result.dispatchUpdatesTo(this)

    }

    class LiveGameShowDiffCallback(private val oldItems: List<GameInfo>, private val newItems: List<GameInfo>)
        : DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return oldItems.size
        }

        override fun getNewListSize(): Int {
            return newItems.size
        }

        /**
         * Identity is gameId alone, so a row whose other fields change counts as an update, not a
         * remove plus an insert.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldItems[oldItemPosition].gameId == newItems[newItemPosition].gameId
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val old = oldItems[oldItemPosition]
            val new = newItems[newItemPosition]

            // The banner is not compared, so a change to the banner alone is not reported as a
            // content change.
            return old.gameId == new.gameId
                    && old.state == new.state
                    && old.headline.description == new.headline.description
                    && old.headline.time == new.headline.time
                    && old.headline.title == new.headline.title
        }
    }
}
