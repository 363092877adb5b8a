/*
 * Lists mini game rewards in a vertical RecyclerView and reports the user's claims. The caller
 * fills the list with setRewards and removes claimed entries with selectReward. The RewardAdapter
 * calls onRewardClaimed for each claim, which is forwarded to OnMiniGameClickListener, and calls
 * onRewardsEmpty once nothing is left, which closes the dialog and tells the listener.
 */
package game.trivia.android.ui.dialog

import android.os.Bundle
import android.support.v7.widget.DefaultItemAnimator
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.oblaza.trivia.R
import game.trivia.android.network.api.models.core.GeneralReward
import game.trivia.android.audio.SoundPlayer
import game.trivia.android.i.base.BaseDialogFragment
import game.trivia.android.ui.minigame.reward.RewardAdapter

class ClaimMiniGameRewardDialog : BaseDialogFragment(), RewardAdapter.RewardListener {

    interface OnMiniGameClickListener {
        fun onMiniGameClick(miniGameId: Long, coinAmount: Int)
        fun onClose()
    }

    var listener: OnMiniGameClickListener? = null
    lateinit var rvMiniGameReward: RecyclerView
    private val rewards = mutableListOf<GeneralReward>()
    /**
     * Created with the fragment rather than in onCreateView, so setRewards and selectReward reach
     * it even before the view exists; the RecyclerView picks it up when it is attached.
     */
    private val rewardAdapter = RewardAdapter()

    override fun getDialogName(): String = "DF.CMR"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.ClaimDialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.dialog_claim_mini_game_reward, container, false)
        SoundPlayer.SoundEffects.getInstance().playDialogEnter()
        if (targetFragment is OnMiniGameClickListener) {
            listener = targetFragment as OnMiniGameClickListener
        } else if (activity is OnMiniGameClickListener) {
            listener = activity as OnMiniGameClickListener
        }
        rvMiniGameReward = rootView.findViewById(R.id.rv_mini_game_reward)
        rvMiniGameReward.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        rvMiniGameReward.adapter = rewardAdapter
        val animator = DefaultItemAnimator()
        // Added items animate in over 500 milliseconds.
        animator.addDuration = 500
        rvMiniGameReward.itemAnimator = animator
        rewardAdapter.setListener(this)
        // Back presses and outside taps cannot close the dialog, so it ends through onRewardsEmpty
        // or a dismiss called from code.
        isCancelable = false
        return rootView
    }

    fun setRewards(generalRewards: List<GeneralReward>) {
        // Clearing first replaces the list instead of appending to it, so passing the same rewards
        // twice does not duplicate them.
        this.rewards.clear()
        this.rewards.addAll(generalRewards)
        rewardAdapter.setRewards(this.rewards)
    }

    fun selectReward(id: Long) {
        rewardAdapter.removeReward(id)
    }

    override fun onRewardClaimed(reward: Long, coinAmount: Int) {
        listener?.onMiniGameClick(reward, coinAmount)
    }

    override fun onRewardsEmpty() {
        // The dialog is dismissed before onClose is called, so the listener runs while the dialog
        // is already closing.
        dismiss()
        listener?.onClose()
    }

    override fun onStop() {
        super.onStop()
        SoundPlayer.SoundEffects.getInstance().playPageTransition()
    }
}
