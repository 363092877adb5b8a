/*
 * Renders one mini-game card in a RecyclerView. bind styles the card from a MiniGameInstance: it
 * reads an overlay color and a dark-text flag out of the banner string, sets the title from the
 * prize, shows the player count and loads the banner image. It then either starts a countdown to
 * the game's end or shows the finished state. showCountdown and showFinished draw those two states
 * and are reached through setCountdown and the companion's showFinishedFor. The timer field holds
 * this holder's running timer, and bind cancels it before starting another.
 */
package game.trivia.android.ui.home.minigame.viewholder

import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.os.CountDownTimer
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.oblaza.trivia.R

import game.trivia.android.constants.TriviaConfig
import game.trivia.android.network.api.models.core.MiniGameInstance
import game.trivia.android.ui.home.model.CountDownModel
import game.trivia.android.ui.home.promotionminigame.PromotionCountDownTimer
import game.trivia.android.utils.AmountFormatter
import game.trivia.android.utils.AppUtils

import java.util.concurrent.TimeUnit

class MiniGameViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val imageBackground = itemView.findViewById<ImageView>(R.id.img_bg)
    private val viewInfo = itemView.findViewById<View>(R.id.view_info)
    private val textTitle = itemView.findViewById<TextView>(R.id.text_title)
    private val textParticipant = itemView.findViewById<TextView>(R.id.text_participant)
    private val textTimerDesc = itemView.findViewById<TextView>(R.id.text_timer_desc)
    private val imageParticipant = itemView.findViewById<ImageView>(R.id.image_participant)
    private val textTimerSec = itemView.findViewById<TextView>(R.id.text_timer_second)
    private val textTimerMin = itemView.findViewById<TextView>(R.id.text_timer_minute)
    private val textTimerHour = itemView.findViewById<TextView>(R.id.text_timer_hour)
    private val textColon1 = itemView.findViewById<TextView>(R.id.text_colon_1)
    private val textColon2 = itemView.findViewById<TextView>(R.id.text_colon_2)
    private val layoutTimer = itemView.findViewById<LinearLayout>(R.id.layout_timer_visibility)
    val buttonPlay = itemView.findViewById<Button>(R.id.button_play)!!

    /**
     * Public and mutable. bind cancels and replaces it on each call, and the started
     * PromotionCountDownTimer is given this holder.
     */
    var timer: CountDownTimer? = null

    /**
     * Drops the banner to 20% saturation, turns the play button into a light "winners" button and
     * hides the hour/minute/second digits.
     */
    private fun showFinished() {
        val matrix = ColorMatrix()
        matrix.setSaturation(0.2f)
        val filter = ColorMatrixColorFilter(matrix)
        imageBackground.colorFilter = filter
        buttonPlay.setBackgroundResource(R.drawable.button_background_light)
        buttonPlay.setTextColor(ContextCompat.getColor(itemView.context, R.color.black))
        buttonPlay.text = itemView.context.getString(R.string.winners)
        layoutTimer.visibility = View.GONE
        textTimerDesc.text = itemView.context.getString(R.string.match_is_finished)
    }

    /**
     * Hours are not wrapped, only minutes and seconds use % 60. For example, 3,725,000 ms gives 1
     * h, 62 % 60 = 2 min and 3725 % 60 = 5 s, shown as 01:02:05. 100 or more hours print three
     * digits.
     */
    private fun showCountdown(millisUntilFinished: Long, miniGameInstance: MiniGameInstance) {
        val hour = TimeUnit.MILLISECONDS.toHours(millisUntilFinished).toInt()
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished).toInt() % 60
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished).toInt() % 60
        buttonPlay.setBackgroundResource(R.drawable.button_background_primary)
        buttonPlay.setTextColor(ContextCompat.getColor(itemView.context, R.color.white))
        // Player state picks the label: 1 shows join, 2 shows the entry fee with a coin icon, 3
        // shows play again. Any other value shows the join text without touching the compound
        // drawables.
        when (miniGameInstance.miniGamePlayerState) {
            1 -> {
                buttonPlay.text = itemView.context.getString(R.string.join_game)
                buttonPlay.setCompoundDrawables(null, null, null, null)
            }
            2 -> {
                buttonPlay.text = AppUtils.formatLong(miniGameInstance.entryFeeCurrencyValue)
                val vectorDraw = ContextCompat.getDrawable(itemView.context, R.drawable.svg_ic_coin)
                // setCompoundDrawables draws with the drawable's own bounds, so a 50x50 pixel box
                // is set first.
                vectorDraw?.setBounds(0, 0, 50, 50)
                buttonPlay.setCompoundDrawables(vectorDraw, null, null, null)
            }
            3 -> {
                buttonPlay.text = itemView.context.getString(R.string.play_again)
                buttonPlay.setCompoundDrawables(null, null, null, null)
            }
            else -> {
                buttonPlay.text = itemView.context.getString(R.string.join_game)
            }
        }
        layoutTimer.visibility = View.VISIBLE
        textTimerDesc.text = itemView.context.getString(R.string.till_end_of_match)
        textTimerHour.text = String.format(TriviaConfig.APP_LOCALE, "%02d", hour)
        textTimerMin.text = String.format(TriviaConfig.APP_LOCALE, "%02d", minutes)
        textTimerSec.text = String.format(TriviaConfig.APP_LOCALE, "%02d", seconds)
    }

    fun bind(countDownModel: CountDownModel) {
        // The banner address may carry an "rgba(r,g,b,a)" color for the info overlay
        if (countDownModel.gameInstance.bannerLarge.contains("rgba(")) {
            val colorStr = countDownModel.gameInstance.bannerLarge
            // Takes the text between "rgba(" and the first ")". For example, "rgba(10,20,30,0.5)"
            // gives RGB 10,20,30 and alpha 0.5 on the whole overlay view. Parts that aren't
            // integers, or a non-float alpha, make toInt or toFloat throw.
            val colorRgba = colorStr.substring(colorStr.indexOf("rgba(") + "rgba(".length, colorStr.indexOf(")"))
            val rgbaList = colorRgba.split(",")
            val color = Color.rgb(rgbaList[0].toInt(), rgbaList[1].toInt(), rgbaList[2].toInt())
            viewInfo.setBackgroundColor(color)
            viewInfo.alpha = rgbaList[3].toFloat()
        }
        // An "isDark=true" marker in the banner string turns the texts, colons and participant
        // icon white.
        if (countDownModel.gameInstance.bannerLarge.contains("isDark=true")) {
            textParticipant.setTextColor(ContextCompat.getColor(itemView.context, R.color.white))
            textTitle.setTextColor(ContextCompat.getColor(itemView.context, R.color.white))
            textTimerDesc.setTextColor(ContextCompat.getColor(itemView.context, R.color.white))
            imageParticipant.setImageResource(R.drawable.svg_ic_participants_white)
            textColon1.setTextColor(ContextCompat.getColor(itemView.context, R.color.white))
            textColon2.setTextColor(ContextCompat.getColor(itemView.context, R.color.white))
        }
        when {
            // A prize of zero shows the training-game title, and any other value shows the
            // formatted prize.
            countDownModel.gameInstance.prize == 0.toLong() -> {
                textTitle.text = itemView.context.getString(R.string.training_game)
            }
            else -> {
                textTitle.text = itemView.context.getString(R.string.currency_prize_format, AmountFormatter.formatAmount(countDownModel.gameInstance.prize))
            }
        }

        textParticipant.text = AppUtils.formatInt(countDownModel.gameInstance.players)
        // The whole banner string, markers included, is passed to Glide as the image source.
        Glide.with(itemView.context).load(countDownModel.gameInstance.bannerLarge).into(imageBackground)
        // Stops the previous item's timer so it no longer writes into this recycled view.
        timer?.cancel()
        timer = null
        // The timestamp is divided down to milliseconds before comparing with the clock
        val timeDiff = (countDownModel.gameInstance.timestamp / 1000000) -System.currentTimeMillis()
        // Only a positive difference starts a timer with a 1000 ms interval. Zero or a past end
        // time shows the finished state at once.
        if (timeDiff > 0) {
            timer = PromotionCountDownTimer(this, countDownModel, timeDiff, timeDiff, 1000).start()

        } else {
            showFinished()
        }
    }

    /**
     * A positive remaining time redraws the digits and the play button, and zero or less switches
     * to the finished state.
     */
    fun setCountdown(millisUntilFinished: Long, miniGameInstance: MiniGameInstance) {
        if (millisUntilFinished > 0) {
            showCountdown(millisUntilFinished, miniGameInstance)
        } else {
            showFinished()
        }
    }

    companion object {
        /**
         * Lets code outside the holder switch a card to its private finished state.
         */
        fun showFinishedFor(miniGameViewHolder: MiniGameViewHolder) {
            miniGameViewHolder.showFinished()
        }

    }
}
