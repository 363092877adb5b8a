/*
 * Feeds countdown models into promotion mini game cards in the same way as the normal list.
 * Binding sets play and card click listeners that report the game, section and position. Detaching
 * cancels and drops the holder's timer. Attaching binds the item again from the current list.
 */
package game.trivia.android.ui.home.promotionminigame

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.oblaza.trivia.R
import game.trivia.android.ui.home.invitation.InvitationListener
import game.trivia.android.ui.home.minigame.list.promotion.MiniGameViewHolder
import game.trivia.android.ui.home.model.CountDownModel

class PromotionMiniGameAdapter constructor(internal val clickListener: InvitationListener,
                                    internal val section: Int) : RecyclerView.Adapter<MiniGameViewHolder>(){

    /**
     * Changed in place by setItems; click listeners index into it when tapped, so it must hold an
     * entry at every bound position.
     */
    internal var items : MutableList<CountDownModel> = mutableListOf()

    fun setItems(newItems: List<CountDownModel>){
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun getItemId(itemIndex: Int): Long {
        return items[itemIndex].gameInstance.id
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MiniGameViewHolder {
        val binding = LayoutInflater.from(parent.context).inflate(R.layout.layout_mini_game_promotion, parent, false)
        return MiniGameViewHolder(binding)
    }

    override fun onViewAttachedToWindow(holder: MiniGameViewHolder) {
        super.onViewAttachedToWindow(holder)
        val position = holder.adapterPosition
        // Skipped when RecyclerView reports no adapter position for the holder.
        if (position != RecyclerView.NO_POSITION) holder.bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: MiniGameViewHolder, position: Int) {
        holder.playButton.setOnClickListener(PromotionPlayClickListener(this, position))
        holder.itemView.setOnClickListener(PromotionItemClickListener(this, position))
        holder.bind(items[position])
    }

    override fun onViewDetachedFromWindow(holder: MiniGameViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Cancelling stops ticks into a card that is off screen, and clearing the field lets the
        // next attach bind the item afresh.
        holder.countDownTimer?.cancel()
        holder.countDownTimer = null
    }

}
