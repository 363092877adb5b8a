/*
 * Feeds a recycler view an endless, wrapping run of battle games, like a slot machine reel. The
 * adapter reports Int.MAX_VALUE rows and maps each position back into the list by modulo. Each
 * bind builds a fresh BattleGameViewModel from the current item and listener and hands it to the
 * data binding. The list is the caller's mutable list, which updateBattles replaces in place.
 */
package game.trivia.android.ui.battle.battleselectgamefragment.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import game.trivia.android.databinding.SlotMachineItemBinding
import game.trivia.android.network.api.data.battle.BattleGameItem
import game.trivia.android.ui.battle.abstractbattle.AbstractBattleViewHolder

class BattleGamesAdapter(private  val battleGames: MutableList<BattleGameItem>) : RecyclerView.Adapter<AbstractBattleViewHolder>() {

    interface OnBattleGameClickListener {
        fun onItemClicked(battle: BattleGameItem)
    }

    private var listener: OnBattleGameClickListener? = null

    fun setListener(listener: OnBattleGameClickListener?) {
        this.listener = listener
    }

    /**
     * Empties the backing list only; unlike updateBattles, it sends no change notification.
     */
    fun clearBattles() {
        battleGames.clear()
    }

    fun getBattles() = battleGames

    fun getListener(): OnBattleGameClickListener? = listener

    override fun onBindViewHolder(holder: AbstractBattleViewHolder, position: Int) {
        // positions wrap around the list for endless scrolling
        if (battleGames.isEmpty()) return
        // With 5 games, position 12 binds index 12 % 5 = 2.
        val fixedPosition = position % battleGames.size
        holder.bind(fixedPosition)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbstractBattleViewHolder {
        val binder = SlotMachineItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BattleGameViewHolder(binder)
    }

    fun updateBattles(battles: List<BattleGameItem>) {
        this@BattleGamesAdapter.battleGames.clear()
        this@BattleGamesAdapter.battleGames.addAll(battles)
        this@BattleGamesAdapter.notifyDataSetChanged()
    }

    override fun getItemCount(): Int = Int.MAX_VALUE

    /**
     * Inner so bind can read the adapter's current list and listener; a listener set later reaches
     * rows on their next bind.
     */
    inner class BattleGameViewHolder(private val mBinding: SlotMachineItemBinding) : AbstractBattleViewHolder(mBinding.root) {

        private var viewModel: BattleGameViewModel? = null

        override fun bind(position: Int) {
            viewModel = BattleGameViewModel(getBattles()[position],getListener())
            mBinding.setGame(viewModel)
            mBinding.executePendingBindings()
        }
    }
}
