/*
 * Feeds CountDownModel items into MiniGameViewHolder rows and ties each row's timer to its time on
 * screen. Binding a row sets click listeners that report its game to the InvitationListener along
 * with the adapter's mode, and it starts the holder's countdown. Detaching a row cancels that
 * countdown, and attaching it binds again, so the countdown restarts from the current time.
 */
package game.trivia.android.ui.home.minigame.viewholder

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.oblaza.trivia.R
import game.trivia.android.ui.home.invitation.InvitationListener
import game.trivia.android.ui.home.minigame.list.promotion.MiniGameViewHolder
import game.trivia.android.ui.home.model.CountDownModel

class MiniGameAdapter(internal val clickListener: InvitationListener, internal val mode:Int) : RecyclerView.Adapter<MiniGameViewHolder>() {

    /**
     * Shared with both click listeners, which read the item at their stored position when clicked.
     */
    internal var items: MutableList<CountDownModel> = ArrayList()

    /**
     * Replaces the whole list and redraws every row.
     */
    fun setItems(items: List<CountDownModel>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * Uses the game instance id as the row id.
     */
    override fun getItemId(position: Int): Long {
        return items[position].gameInstance.id
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MiniGameViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_mini_game_special, parent, false)
        return MiniGameViewHolder(view)
    }
    /**
     * Rebinds from items at the holder's current position, restarting the countdown that onViewDetachedFromWindow
     * cancels.
     */
    override fun onViewAttachedToWindow(holder: MiniGameViewHolder) {
        super.onViewAttachedToWindow(holder)
        val position = holder.adapterPosition
        holder.bind(items[position])

    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: MiniGameViewHolder, position: Int) {
        // Both listeners store this position and look the item up in items only when clicked.
        holder.playButton.setOnClickListener(PlayButtonClickListener(this, position))
        holder.itemView.setOnClickListener(ItemClickListener(this, position))
        holder.bind(items[position])
    }

    override fun onViewDetachedFromWindow(holder: MiniGameViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Stops the timer from updating a holder that is off screen; onViewAttachedToWindow starts
        // a new one.
        holder.countDownTimer?.cancel()
        holder.countDownTimer = null
    }

}
