/*
 * When the dialog it listens to is dismissed, plays a success sound, tells the toolbar to animate
 * its coins, and counts the host's quantity label up to the session's current coin balance through
 * CoinAnimatorUpdateListener.
 */
package game.trivia.android.ui.home.purchase

import android.animation.ValueAnimator
import android.content.DialogInterface
import android.os.Bundle
import android.view.animation.DecelerateInterpolator
import game.trivia.android.action.Action
import game.trivia.android.action.ActionManager
import game.trivia.android.action.ActionType
import game.trivia.android.audio.SoundPlayer

internal class CoinAnimationStarter(internal val host: ExtraLifeFragment, internal val totalCoins: Long, internal val coinCost: Int) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
        SoundPlayer.instance.playSolvedCorrect()
        val args = Bundle()
        args.putInt("from_coin_value", totalCoins.toInt() - coinCost)
        ActionManager.instance.dispatch(Action(ActionType.TOOLBAR_ANIMATE_COIN, args))

        // The count starts at the total minus the cost. For example, totalCoins 500 and coinCost
        // 100 start it at 400. It then decelerates over 2300 ms to coinBalance.
        val coinAnimator = ValueAnimator.ofInt(totalCoins.toInt() - coinCost, host.userSessionConfig.coinBalance.value.toInt())
        coinAnimator.duration = 2300
        coinAnimator.interpolator = DecelerateInterpolator()
        coinAnimator.start()
        coinAnimator.addUpdateListener(CoinAnimatorUpdateListener(this))
    }

}
