/*
 * When a reward row is clicked, this reports its id and bind-time position to the holder's
 * listener, if there is one.
 */
package game.trivia.android.ui.minigame.reward

import android.view.View
import game.trivia.android.network.api.models.core.GeneralReward

internal class RewardClickListener(private val holder: RewardAdapter.RewardViewHolder, private val reward: GeneralReward, private val position: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        holder.listener?.onRewardClaimed(reward.id, position)
    }
}
