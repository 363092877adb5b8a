/*
 * Shows BattleUser entries in a RecyclerView and passes invite taps to an optional listener.
 * setUsers refills the backing list in place and redraws every row. Each bind builds a new
 * BattleInviteFriendItemViewModel from the user at that position and the adapter's current
 * listener, sets it on the row binding, draws the avatar and then flushes the binding.
 */
package game.trivia.android.ui.battle.battleinvitefriend.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import game.trivia.android.databinding.BattleSearchUserBinding as LayoutItemBattleSearchUserBinding
import game.trivia.android.network.api.data.battle.BattleUser
import game.trivia.android.ui.battle.abstractbattle.AbstractBattleViewHolder

class BattleInviteFriendAdapter(var userList: MutableList<BattleUser>) : RecyclerView.Adapter<AbstractBattleViewHolder>() {

    /**
     * Read at bind time, so rows bound while this is null do nothing when invite is tapped.
     */
    var listener: InviteListener? = null

    fun clearUsers() {
        userList.clear()
    }

    fun setUsers(battles: List<BattleUser>) {
        // Clears and refills the same list object, so getItemCount and bind keep reading the list
        // the adapter already holds.
        userList.clear()
        userList.addAll(battles)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: AbstractBattleViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, itemType: Int): AbstractBattleViewHolder {
        val binding = LayoutItemBattleSearchUserBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BattleInviteFriendViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return userList.size
    }

    interface InviteListener {
        fun onInvite(battleUser: BattleUser)
    }

    inner class BattleInviteFriendViewHolder(private val binding: LayoutItemBattleSearchUserBinding) : AbstractBattleViewHolder(binding.root) {

        private var itemViewModel: BattleInviteFriendItemViewModel? = null

        override fun bind(adapterPosition: Int) {
            itemViewModel = BattleInviteFriendItemViewModel(userList[adapterPosition], listener)
            binding.setUser(itemViewModel)
            itemViewModel?.loadAvatar(binding.avatar)
            // Applies the bindings now rather than on the next frame, so the row shows its new
            // user before RecyclerView lays it out.
            binding.executePendingBindings()
        }
    }
}
