/*
 * RecyclerView adapter for battle profile items that picks a layout from each item's battleState:
 * player turn, player request or history. It keeps the list it was given and changes it in place;
 * replaceBattles redraws every row, while clearBattles only empties the list. Each bind builds a
 * fresh BattleItemViewModel from the item, the username and the current listener, and the holder
 * hands it to whichever binding type it inflated.
 */
package game.trivia.android.ui.battle.battlehomefragment.battleitem

import android.support.v4.content.ContextCompat
import android.databinding.ViewDataBinding
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import com.oblaza.trivia.R

import game.trivia.android.databinding.BattleHomeHistoryBinding
import game.trivia.android.databinding.BattleHomePlayerRequestBinding
import game.trivia.android.databinding.BattleHomePlayerTurnBinding
import game.trivia.android.network.api.data.battle.BattleProfileItem
import game.trivia.android.ui.battle.abstractbattle.AbstractBattleViewHolder

class BattleAdapter(private val battleItem: MutableList<BattleProfileItem>, var username: String)
    : RecyclerView.Adapter<AbstractBattleViewHolder>() {

    /**
     * Read at bind time, so a listener set later only reaches rows bound after that.
     */
    var listener: BattleActionListener? = null

    /**
     * Swaps the contents of the same list object, then redraws every row.
     */
    fun replaceBattles(battles: List<BattleProfileItem>) {
        this.battleItem.clear()
        this.battleItem.addAll(battles)
        notifyDataSetChanged()
    }

    /**
     * Returns the backing list itself, so later replace or clear calls change what the caller
     * holds.
     */
    fun getBattles(): List<BattleProfileItem> {
        return battleItem
    }

    /**
     * Empties the list without any notify call; rows already shown stay until a later
     * notification.
     */
    fun clearBattles() {
        battleItem.clear()
    }

    /**
     * viewType is the item's battleState: 1, 2, 3 and 5 use the turn layout, 6 the request layout,
     * 7 to 11 the history layout; any other state leaves the binding null, and the holder's root
     * assertion then throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbstractBattleViewHolder {
        val binding : ViewDataBinding? = when(viewType) {
            1, 2, 3, 5 -> BattleHomePlayerTurnBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            6 -> BattleHomePlayerRequestBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            in 7..11 -> BattleHomeHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            else -> null
        }
        return BattleViewHolder(binding)
    }

    /**
     * The holder reads the item at this position itself.
     */
    override fun onBindViewHolder(holder: AbstractBattleViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int = battleItem.size

    /**
     * battleState doubles as the view type, so items with equal states share recycled holders.
     */
    override fun getItemViewType(position: Int): Int = battleItem[position].battleState

    interface BattleActionListener {
        fun onBattleAction(battleId: Long, battleState: Int)
        fun onHistoryClick(battleId: Long)
        fun onResultClick(battleId: Long)
    }

    /**
     * Inner so it can read the adapter's list, username and listener when it binds.
     */
    inner class BattleViewHolder(private val mBinding: ViewDataBinding?) : AbstractBattleViewHolder(mBinding?.root!!) {

        private var itemModel: BattleItemViewModel? = null

        override fun bind(position: Int) {
            // Replaces any model from an earlier bind, so a recycled holder does not keep the
            // previous item.
            itemModel = BattleItemViewModel(battleItem[position], username, listener)

            // Turn and request rows set the model as viewModel and load the avatar into their
            // avatar view; history rows set it as item.
            if (mBinding is BattleHomePlayerTurnBinding) {
                mBinding.setViewModel(itemModel)
                itemModel?.loadAvatar(mBinding.avatar)

            } else if (mBinding is BattleHomePlayerRequestBinding) {
                mBinding.setViewModel(itemModel)
                itemModel?.loadAvatar(mBinding.avatar)

            } else if (mBinding is BattleHomeHistoryBinding) {
                mBinding.setItem(itemModel)
                // States 7 and 8 give teal_300, 9 and 10 pink_300, 11 avatar_color_1, applied to
                // both score and username text; the else branch only matches states that never get
                // the history layout.
                val color = when(battleItem[position].battleState){
                    7, 8 -> ContextCompat.getColor(mBinding.root.context, R.color.teal_300)
                    9, 10 -> ContextCompat.getColor(mBinding.root.context, R.color.pink_300)
                    11 -> ContextCompat.getColor(mBinding.root.context, R.color.avatar_color_1)
                    else -> ContextCompat.getColor(mBinding.root.context, R.color.avatar_color_1)
                }
                mBinding.textScore.setTextColor(color)
                mBinding.textUsername.setTextColor(color)
                itemModel?.loadAvatar(mBinding.imageAvatar)
            }

            // Applies the new variables immediately rather than on the next frame, so the row
            // shows this item's data when it is drawn.
            mBinding?.executePendingBindings()
        }
    }
}
