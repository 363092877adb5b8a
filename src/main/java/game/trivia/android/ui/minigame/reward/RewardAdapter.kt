/*
 * Shows a list of claimable rewards, each row with a title, a description and a claim button. The
 * adapter keeps its own copy of the rewards. A claim click reports the reward id and bound
 * position through RewardListener, and removeReward drops a row by id and reports when the list
 * becomes empty.
 */
package game.trivia.android.ui.minigame.reward

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.oblaza.trivia.R
import game.trivia.android.network.api.models.core.GeneralReward

class RewardAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface RewardListener {
        fun onRewardClaimed(rewardId: Long, position: Int)
        fun onRewardsEmpty()
    }

    class RewardViewHolder(itemView: View, val listener: RewardListener?) : RecyclerView.ViewHolder(itemView) {

        private val textTitle = itemView.findViewById<TextView>(R.id.text_title)
        private val textPrize = itemView.findViewById<TextView>(R.id.text_prize)
        private val buttonClaim = itemView.findViewById<Button>(R.id.button_claim)

        fun bind(reward: GeneralReward, position: Int) {
            textTitle.text = reward.title
            textPrize.text = reward.description

            buttonClaim.text = reward.buttonText
            // Each bind creates a new listener that captures this row's reward and position.
            buttonClaim.setOnClickListener(RewardClickListener(this, reward, position))
        }

    }

    private val rewards = ArrayList<GeneralReward>()
    private var listener: RewardListener? = null

    fun setListener(listener: RewardListener?) {
        this.listener = listener
    }

    /**
     * Copies the items, so later changes to the passed list do not affect the adapter.
     */
    fun setRewards(generalRewards: List<GeneralReward>) {
        rewards.clear()
        rewards.addAll(generalRewards)

        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_mini_game_reward, parent, false)

        // Each holder keeps the listener that was set when it was created, so later setListener
        // calls do not reach existing holders.
        return RewardViewHolder(view, listener)
    }

    override fun getItemCount(): Int {
        return rewards.size
    }

    fun removeReward(rewardId: Long) {
        var index = -1

        // return@loop leaves run, stopping at the first match; for example, ids [7, 9, 9] with
        // rewardId 9 give index 1. The id must be present, because index stays -1 otherwise.
        run loop@{
            rewards.forEachIndexed { i, generalReward ->
                if (generalReward.id == rewardId) {
                    index = i
                    return@loop
                }
            }
        }

        rewards.removeAt(index)

        notifyItemRemoved(index)

        if (rewards.size == 0) {
            listener?.onRewardsEmpty()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as RewardViewHolder).bind(rewards[position], position)
    }
}
