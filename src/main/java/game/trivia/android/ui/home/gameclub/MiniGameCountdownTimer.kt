/*
 * Countdown that drives one view holder. Each tick passes the remaining milliseconds to
 * updateTimer, and completion switches the row to its finished look.
 */
package game.trivia.android.ui.home.gameclub

import android.os.CountDownTimer
import game.trivia.android.ui.home.model.CountDownModel

class MiniGameCountdownTimer(
    private val holder: MiniGameAdapter.MiniGameViewHolder,
    private val item: CountDownModel,
    private val duration: Long,
    millisInFuture: Long,
    countDownInterval: Long
) : CountDownTimer(millisInFuture, countDownInterval) {

    override fun onFinish() {
        holder.showFinished()
    }

    override fun onTick(millisUntilFinished: Long) {
        holder.updateTimer(millisUntilFinished, item.gameInstance)
    }
}
