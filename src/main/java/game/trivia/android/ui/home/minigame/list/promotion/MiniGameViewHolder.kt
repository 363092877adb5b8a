/*
 * Renders one mini-game card in a RecyclerView row and keeps its countdown running. bind styles
 * the card from the game's banner string and fills in the prize and player count. It then cancels
 * any timer left from the previous item and starts a MiniGameCountDownTimer, which calls
 * updateCountdown each second and showFinishedView at the end. bindCountdown sets the play button
 * and the hour, minute and second fields, while showFinishedView greys the background and hides
 * the timer. Because holders are recycled, bind resets the styles that the dark and finished
 * states change.
 */
package game.trivia.android.ui.home.minigame.list.promotion

import android.support.v4.content.ContextCompat
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.os.CountDownTimer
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
import game.trivia.android.ui.home.minigame.viewholder.MiniGameCountDownTimer
import game.trivia.android.ui.home.model.CountDownModel
import game.trivia.android.utils.AmountFormatter
import game.trivia.android.utils.AppUtils
import java.util.concurrent.TimeUnit

class MiniGameViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Timer for the bound item, shared with MiniGameAdapter, which cancels and clears it when the
     * row leaves the window. bind cancels any existing timer before it starts another.
     */
    var countDownTimer: CountDownTimer? = null
    private val imageBackground = itemView.findViewById<ImageView>(R.id.img_bg)
    private val viewInfo = itemView.findViewById<View>(R.id.view_info)
    private val textTitle = itemView.findViewById<TextView>(R.id.text_title)

    private val layoutTimer = itemView.findViewById<LinearLayout>(R.id.layout_timer_visibility)
    private val textParticipant = itemView.findViewById<TextView>(R.id.text_participant)
    private val participantIcon = itemView.findViewById<ImageView>(R.id.image_participant)
    private val textTimerDesc = itemView.findViewById<TextView>(R.id.text_timer_desc)
    private val textTimerSec = itemView.findViewById<TextView>(R.id.text_timer_second)
    private val textTimerMin = itemView.findViewById<TextView>(R.id.text_timer_minute)
    private val textTimerHour = itemView.findViewById<TextView>(R.id.text_timer_hour)
    private val colon1Text = itemView.findViewById<TextView>(R.id.text_colon_1)
    private val colon2Text = itemView.findViewById<TextView>(R.id.text_colon_2)
    /**
     * Colors and icon as inflated from the layout, captured once so bind can restore them when a
     * recycled holder moves from a dark item to a normal one.
     */
    private val defaultParticipantColors = textParticipant.textColors
    private val defaultTitleColors = textTitle.textColors
    private val defaultTimerDescColors = textTimerDesc.textColors
    private val defaultColon1Colors = colon1Text.textColors
    private val defaultColon2Colors = colon2Text.textColors
    private val defaultParticipantIcon = participantIcon.drawable
    val playButton: Button = itemView.findViewById<Button>(R.id.button_play)!!


    fun bind(item: CountDownModel) {
        //Add banner color and alpha
        if (item.gameInstance.banner.contains("rgba(")) {
            // Takes the text between "rgba(" and the first ")" and splits it on commas. A banner
            // holding rgba(10,20,30,0.5) gives the parts 10, 20, 30 and 0.5, so the info view gets
            // rgb(10,20,30) at alpha 0.5. The first three parts must parse as Int and the fourth
            // as Float, or toInt or toFloat throws.
            val rgbaStartIndex = item.gameInstance.banner.indexOf("rgba(") + 5
            val rgbaEndIndex = item.gameInstance.banner.indexOf(")")
            val rgba = item.gameInstance.banner.substring(rgbaStartIndex, rgbaEndIndex)
            val rgbaArr = rgba.split(",")
            val valueColor = Color.rgb(rgbaArr[0].toInt(), rgbaArr[1].toInt(), rgbaArr[2].toInt())
            viewInfo.setBackgroundColor(valueColor)
            viewInfo.alpha = rgbaArr[3].toFloat()
        }
        //Add Dark Mode
        if (item.gameInstance.banner.contains("isDark=true")) {
            textParticipant.setTextColor(ContextCompat.getColor(itemView.context,R.color.white))
            textTitle.setTextColor(ContextCompat.getColor(itemView.context,R.color.white))
            textTimerDesc.setTextColor(ContextCompat.getColor(itemView.context,R.color.white))
            colon1Text.setTextColor(ContextCompat.getColor(itemView.context,R.color.white))
            colon2Text.setTextColor(ContextCompat.getColor(itemView.context,R.color.white))
            participantIcon.setImageResource(R.drawable.svg_ic_participants_white)
        } else {
            // Without this restore, white text and the white icon from an earlier dark item would
            // stay on the reused views.
            textParticipant.setTextColor(defaultParticipantColors)
            textTitle.setTextColor(defaultTitleColors)
            textTimerDesc.setTextColor(defaultTimerDescColors)
            colon1Text.setTextColor(defaultColon1Colors)
            colon2Text.setTextColor(defaultColon2Colors)
            participantIcon.setImageDrawable(defaultParticipantIcon)
        }
        // Only a prize of exactly zero shows the training title; any other value goes through the
        // currency format.
        if (item.gameInstance.prize == 0L) {
            textTitle.text= itemView.context.getString(R.string.training_game)
        } else {
            textTitle.text= itemView.context.getString(R.string.currency_prize_format,
                AmountFormatter.formatAmount(item.gameInstance.prize))
        }
        textParticipant.text = AppUtils.formatInt(item.gameInstance.players)

        // The same banner string that carries the color and dark flags is passed to Glide as the
        // image source.
        Glide.with(itemView.context).load(item.gameInstance.banner).into(imageBackground)
        // Clears the desaturation filter that showFinishedView may have left on a recycled holder.
        imageBackground.colorFilter = null



            // The previous timer must be cancelled before it is replaced, or it would keep ticking
            // and write the old item's time into these reused views.
            if (countDownTimer != null) {
                if (countDownTimer != null) {
                    countDownTimer!!.cancel()
                }
            }

            countDownTimer = null
            // The timestamp is divided by 1,000,000 and compared with the wall clock in
            // milliseconds. For example, 5,000,000,000 gives 5,000 ms, and with the clock at 2,000
            // ms the timer runs for 3,000 ms. Zero or less means the end has passed, and the card
            // goes straight to the finished view.
            var prmMs = item.gameInstance.timestamp / 1000000
            prmMs -= System.currentTimeMillis()
            if (prmMs > 0) {
                // The remaining time is passed both as initialMils and as the timer length, and
                // the timer ticks every 1,000 ms.
                countDownTimer = MiniGameCountDownTimer(this,item,prmMs, prmMs, 1000L).start()
            } else {
            showFinishedView()
            }

    }

    private fun bindCountdown(remainingTime: Long, game: MiniGameInstance) {
            val mills: Long = remainingTime
            // Hours are not wrapped: 90,061,000 ms gives 25 hours, 1 minute and 1 second, shown as
            // 25:01:01. Minutes and seconds are taken modulo 60.
            val hours = TimeUnit.MILLISECONDS.toHours(mills).toInt()
            val minutes = (TimeUnit.MILLISECONDS.toMinutes(mills) % 60).toInt()
            val seconds = (TimeUnit.MILLISECONDS.toSeconds(mills) % 60).toInt()
            // The button is reset to the primary style on every tick, which undoes the light style
            // that showFinishedView sets.
            playButton.setBackgroundResource(R.drawable.button_background_primary)
            playButton.setTextColor(ContextCompat.getColor(itemView.context, R.color.white))

        // The label follows the value from getMiniGamePlayerState: 3 and 1 show text only, 2 shows
        // the entry fee with a coin icon, and any other value sets the join text.
        when(game.getMiniGamePlayerState()) {
            3 -> {
                playButton.text = itemView.context.getString(R.string.play_again)
                playButton.setCompoundDrawables(null, null, null, null)
            }
            1 -> {
                playButton.text = itemView.context.getString(R.string.join_game)
                playButton.setCompoundDrawables(null, null, null, null)
            }
            2 -> {
                playButton.text = AppUtils.formatLong(game.entryFeeCurrencyValue)
                val coinIcon = ContextCompat.getDrawable(itemView.context, R.drawable.svg_ic_coin)
                if (coinIcon != null) {
                    // setCompoundDrawables needs bounds already set on the drawable, so the coin
                    // is given a fixed 50 by 50 pixel box.
                    coinIcon.setBounds(0, 0, 50, 50)
                }
                playButton.setCompoundDrawables(coinIcon, null, null, null)
            }
            else -> {
                playButton.text = itemView.context.getString(R.string.join_game)
            }
        }

            layoutTimer.visibility = View.VISIBLE
            textTimerDesc.text = itemView.context.getString(R.string.till_end_of_match)
            // %02d pads to at least two digits in the app locale, so 5 becomes 05 and 125 stays
            // 125.
            textTimerHour.text = String.format(TriviaConfig.APP_LOCALE, "%02d", hours)
            textTimerMin.text = String.format(TriviaConfig.APP_LOCALE, "%02d", minutes)
            textTimerSec.text = String.format(TriviaConfig.APP_LOCALE, "%02d", seconds)
    }

    fun updateCountdown(remainingTime: Long, miniGameInstance: MiniGameInstance) {
        // Called on each timer tick; a remaining time of zero or less switches to the finished
        // view instead of drawing the timer.
        if (remainingTime > 0) bindCountdown(remainingTime, miniGameInstance)
        else showFinishedView()

    }

     /**
      * Reached from bind when the end time has already passed, from updateCountdown, and from the
      * timer's onFinish.
      */
     fun showFinishedView() {
         // Saturation 0.2 keeps a fifth of the background image's color, greying it out; bind
         // clears this filter when the holder is reused.
         val matrix = ColorMatrix()
         matrix.setSaturation(.2f)
         val filter = ColorMatrixColorFilter(matrix)
         imageBackground.colorFilter = filter
         playButton.setBackgroundResource(R.drawable.button_background_light)
         playButton.setTextColor(ContextCompat.getColor(itemView.context, R.color.black))
         playButton.text = itemView.context.getString(R.string.winners)
         // Removes the coin icon that state 2 may have added in bindCountdown.
         playButton.setCompoundDrawables(null, null, null, null)
         layoutTimer.visibility = View.GONE
         textTimerDesc.text = itemView.context.getString(R.string.match_is_finished)


    }

}
