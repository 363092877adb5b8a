/*
 * Counts down one card's remaining time. On each tick it passes the remaining milliseconds and the
 * item's game to the holder's updateCountdown, and it shows the finished view when time runs out.
 */
package game.trivia.android.ui.home.minigame.viewholder

import android.os.CountDownTimer
import game.trivia.android.ui.home.minigame.list.promotion.MiniGameViewHolder
import game.trivia.android.ui.home.model.CountDownModel

class MiniGameCountDownTimer(private val holder: MiniGameViewHolder, private val item: CountDownModel, private val initialMils: Long, mills: Long, interval: Long) : CountDownTimer(mills, interval) {

    override fun onFinish() {
        holder.showFinishedView()
    }
    override fun onTick(millisUntilFinished: Long) {
        holder.updateCountdown(millisUntilFinished, item.gameInstance)
    }
}
