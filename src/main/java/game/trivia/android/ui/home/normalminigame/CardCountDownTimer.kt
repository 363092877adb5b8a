/*
 * Drives the countdown of one normal mini game card. Each tick passes the remaining milliseconds
 * and the item's game to the holder, and finishing tells the holder to switch to its finished
 * look.
 */
package game.trivia.android.ui.home.normalminigame

import android.os.CountDownTimer
import game.trivia.android.ui.home.model.CountDownModel

class CardCountDownTimer(
    private val holder: NormalMiniGameViewHolder,
    private val item: CountDownModel,
    private val remainingMillis: Long,
    millisInFuture: Long,
    countDownInterval: Long
) : CountDownTimer(millisInFuture, countDownInterval){

    override fun onFinish() {
        holder.onTimerFinished()
    }

    override fun onTick(millisUntilFinished: Long) {
        holder.bindTimer(millisUntilFinished, item.gameInstance)
    }

}
