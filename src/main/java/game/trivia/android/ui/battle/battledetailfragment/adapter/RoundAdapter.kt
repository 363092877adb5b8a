/*
 * Shows totalRounds round rows: rows backed by roundItems use the filled layout, and the rest use
 * the empty layout. Each holder builds a RoundItemViewModel for its position and binds it
 * immediately.
 */
package game.trivia.android.ui.battle.battledetailfragment.adapter

import android.databinding.ViewDataBinding
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import game.trivia.android.databinding.BattleDetailEmptyBinding
import game.trivia.android.databinding.BattleDetailFilledBinding
import game.trivia.android.network.api.data.battle.BattleRoundItem
import game.trivia.android.ui.battle.abstractbattle.AbstractBattleViewHolder

/**
 * The row count comes from totalRounds, not roundItems.size; username goes to every item view
 * model to separate the user's score from the opponent's.
 */
class RoundAdapter(val roundItems: MutableList<BattleRoundItem>, var totalRounds: Int, var username: String) : RecyclerView.Adapter<AbstractBattleViewHolder>() {

    override fun onBindViewHolder(holder: AbstractBattleViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbstractBattleViewHolder {
        // View type 1 inflates the filled layout and 0 the empty one, matching getItemViewType.
        val binding: ViewDataBinding? = when (viewType) {
            0 -> BattleDetailEmptyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            1 -> BattleDetailFilledBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            else -> null
        }
        return RoundViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return totalRounds
    }

    /**
     * With 2 items and totalRounds 5, positions 0-1 give 1 and positions 2-4 give 0.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position < roundItems.size)
            1
        else
            0
    }

    /**
     * Refills the list object from the constructor rather than replacing it, then redraws all
     * rows.
     */
    fun replaceRounds(battles: List<BattleRoundItem>) {
        roundItems.clear()
        roundItems.addAll(battles)
        notifyDataSetChanged()
    }

    fun clearRounds() {
        roundItems.clear()
    }

    inner class RoundViewHolder(private val binding: ViewDataBinding?) : AbstractBattleViewHolder(binding?.root!!) {

        private lateinit var itemBinding: RoundItemViewModel

        override fun bind(position: Int) {
            // Positions past the list get a view model with no item, so it shows placeholder text.
            itemBinding = if (position < roundItems.size) {
                RoundItemViewModel(roundItems[position], username)
            } else {
                RoundItemViewModel(null, username)
            }
            when (binding) {
                is BattleDetailEmptyBinding -> binding.setItem(itemBinding)
                is BattleDetailFilledBinding -> binding.setItem(itemBinding)
            }

            // Immediate Binding
            // When a variable or observable changes, the binding will be scheduled to change before
            // the next frame. There are times, however, when binding must be executed immediately.
            // To force execution, use the executePendingBindings() method.
            binding?.executePendingBindings()
        }
    }
}
