/*
 * RecyclerView adapter for leaderboard rows, backed by a mutable list of BattleWinnerItem. Each
 * bind builds a new BattleLeaderBoardItemViewModel from the item at that position and sets it on
 * the row binding. updateWinners replaces the list contents in place and redraws every row.
 */
package game.trivia.android.ui.battle.battleleaderboardfragment.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import game.trivia.android.databinding.BattleLeaderBoardItemBinding as LayoutItemBattleLeaderBoardBinding
import game.trivia.android.network.api.data.battle.BattleWinnerItem
import game.trivia.android.ui.battle.abstractbattle.AbstractBattleViewHolder

class BattleLeaderBoardAdapter(var winners: MutableList<BattleWinnerItem>) : RecyclerView.Adapter<AbstractBattleViewHolder>() {

    override fun onBindViewHolder(holder: AbstractBattleViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, itemType: Int): AbstractBattleViewHolder {
        val binding = LayoutItemBattleLeaderBoardBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return BattleLeaderBoardViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return winners.size
    }

    inner class BattleLeaderBoardViewHolder(private val binding: LayoutItemBattleLeaderBoardBinding) : AbstractBattleViewHolder(binding.root) {

        private var itemViewModel: BattleLeaderBoardItemViewModel? = null

        override fun bind(adapterPosition: Int) {
            itemViewModel = BattleLeaderBoardItemViewModel(winners[adapterPosition])
            binding.setViewModel(itemViewModel)
            // Flushes the binding immediately so the row shows the new item before it is laid out.
            binding.executePendingBindings()
        }
    }

    fun clearWinners() {
        winners.clear()
    }

    fun updateWinners(battles: List<BattleWinnerItem>) {
        // Clears then refills the same list object, so getItemCount and bind keep reading the
        // reference the adapter holds.
        winners.clear()
        winners.addAll(battles)
        notifyDataSetChanged()
    }
}
