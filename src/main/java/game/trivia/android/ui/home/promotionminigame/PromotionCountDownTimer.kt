/*
 * Drives the countdown of one promotion mini game card. Each tick hands the remaining milliseconds
 * and the item's game to the holder's setCountdown, and finishing hands the holder to
 * MiniGameViewHolder.showFinishedFor.
 */
package game.trivia.android.ui.home.promotionminigame

import android.os.CountDownTimer
import game.trivia.android.ui.home.minigame.viewholder.MiniGameViewHolder
import game.trivia.android.ui.home.model.CountDownModel

class PromotionCountDownTimer(
    private val holder: MiniGameViewHolder,
    private val item: CountDownModel,
    private val remainingMillis: Long,
    millisInFuture: Long,
    countDownInterval: Long
) : CountDownTimer(millisInFuture, countDownInterval){

    override fun onFinish() {
        MiniGameViewHolder.showFinishedFor(holder)
    }

    override fun onTick(millisUntilFinished: Long) {
        holder.setCountdown(millisUntilFinished, item.gameInstance )
    }

}
