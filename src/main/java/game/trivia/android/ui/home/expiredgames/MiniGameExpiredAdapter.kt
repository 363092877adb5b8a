/*
 * Feeds expired mini-game instances to a RecyclerView. It inflates the expired card layout, binds
 * each instance through MiniGameExpiredViewHolder, and attaches a play-button listener and a
 * card-tap listener that read the item back from items by position. listener and sectionIndex are
 * public so those click listeners can report which section a tap came from. updateItems replaces
 * the whole list at once.
 */
package game.trivia.android.ui.home.expiredgames

import android.support.v7.util.DiffUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import com.oblaza.trivia.R

import game.trivia.android.network.api.models.core.MiniGameInstance
import game.trivia.android.ui.home.invitation.InvitationDiffCallback
import game.trivia.android.ui.home.invitation.InvitationListener

class MiniGameExpiredAdapter(val listener: InvitationListener, val sectionIndex: Int)
    : RecyclerView.Adapter<MiniGameExpiredViewHolder>() {

    val items = mutableListOf<MiniGameInstance>()

    override fun onCreateViewHolder(parent: ViewGroup, pos: Int): MiniGameExpiredViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val itemView = inflater.inflate(R.layout.layout_mini_game_expired, parent, false)

        return MiniGameExpiredViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: MiniGameExpiredViewHolder, pos: Int) {
        // Both listeners are recreated on every bind, so each one captures the position this
        // holder is currently bound at.
        holder.playButton.setOnClickListener(MiniGamePlayClickListener(this, pos))
        holder.itemView.setOnClickListener(MiniGameCardClickListener(this, pos))

        holder.bind(items[pos])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun updateItems(newList: List<MiniGameInstance>) {
        // The diff uses the invitation diff callback with move detection on, and it must be
        // computed against the current items before they are cleared.
        val result = DiffUtil.calculateDiff(InvitationDiffCallback(items, newList), true)
        items.clear()
        items.addAll(newList)

        notifyDataSetChanged()

        result.dispatchUpdatesTo(this)
    }
}
