/*
 * Shows one normal mini game card and owns its countdown. bind fills in the title, player count,
 * prize and icon. It then either starts a CardCountDownTimer for the time left until the game's
 * timestamp, or goes straight to the finished look. The timer calls bindTimer on each tick and
 * onTimerFinished at the end, and these switch between showTimer and showWinners. The adapter
 * cancels and clears countDownTimer when the card leaves the window, so at most one timer per
 * holder writes to these views.
 */
package game.trivia.android.ui.home.normalminigame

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
import game.trivia.android.utils.AmountFormatter
import game.trivia.android.utils.AppUtils
import java.util.concurrent.TimeUnit

class NormalMiniGameViewHolder constructor(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    private val icon = itemView.findViewById<ImageView>(R.id.image_mini_game_icon_section_normal)
    private val title = itemView.findViewById<TextView>(R.id.text_title_section_normal)
    private val participant = itemView.findViewById<TextView>(R.id.text_participant_section_normal)
    private val prize = itemView.findViewById<TextView>(R.id.text_prize_description_section_normal)
    private val secondText = itemView.findViewById<TextView>(R.id.text_timer_second_section_normal)
    private val minuteText = itemView.findViewById<TextView>(R.id.text_timer_minute_section_normal)
    private val hourText = itemView.findViewById<TextView>(R.id.text_timer_hour_section_normal)
    private val finishedText = itemView.findViewById<TextView>(R.id.text_timer_desc_section_normal)
    private val timerLayout = itemView.findViewById<LinearLayout>(R.id.layout_timer_visibility)
    val playButton: Button = itemView.findViewById<Button>(R.id.button_play_section_normal)!!

    /**
     * Set only by bind, and cleared by the adapter on detach; it stays null when the game's time
     * has already passed.
     */
    var countDownTimer: CountDownTimer? = null

    fun bind(item: CountDownModel) {
        title.text = item.gameInstance.title
        participant.text = AppUtils.formatInt(item.gameInstance.players)
        // A prize of exactly 0 shows the training game text instead of a formatted amount.
        if (item.gameInstance.prize == 0L)
            prize.text = itemView.context.getString(R.string.training_game)
        else
            prize.text =
                itemView.context.getString(R.string.currency_prize_format,
                    AmountFormatter.formatAmount(item.gameInstance.prize))
        Glide.with(itemView.context)
            .load(item.gameInstance.icon)
            .into(icon)
        // A recycled holder may still be running the timer of its previous item; cancelling it
        // first stops two timers from writing to the same views.
        countDownTimer?.cancel()
        countDownTimer = null
        // the timestamp is divided by 1000000 to compare it with milliseconds
        val millis = (item.gameInstance.timestamp/1000000) - System.currentTimeMillis()
        // Example: a timestamp 90 seconds ahead gives millis 90000, so a timer runs for 90 s and
        // ticks every 1000 ms; a timestamp now or in the past gives 0 or less and shows winners at
        // once.
        if (millis>0){
            countDownTimer = CardCountDownTimer(this, item, millis, millis, 1000)
            countDownTimer?.start()
        }else {
            showWinners()
        }
    }

    fun bindTimer(millis: Long, miniGameInstance: MiniGameInstance){
        if (millis>0){
            showTimer(millis, miniGameInstance)
        }else {
            showWinners()
        }
    }

    fun onTimerFinished(){
        showWinners()
    }

    private fun showWinners() {
        // Saturation 0.2 keeps a fifth of the icon's colour, which greys it out; showTimer clears
        // this filter when the card is live again.
        val matrix =  ColorMatrix()
        matrix.setSaturation(0.2f)
        val filter = ColorMatrixColorFilter(matrix)
        icon.colorFilter = filter
        playButton.setBackgroundResource(R.drawable.button_background_light)
        playButton.setCompoundDrawables(null, null, null, null)
        playButton.setTextColor(ContextCompat.getColor(itemView.context, R.color.black))
        playButton.text = itemView.context.getString(R.string.winners)
        timerLayout.visibility = View.GONE
        finishedText.visibility = View.VISIBLE
    }

    private fun showTimer(millis: Long, miniGameInstance: MiniGameInstance){
        // Example: 3725000 ms gives 1 hour, 62 % 60 = 2 minutes and 3725 % 60 = 5 seconds, shown
        // as 01, 02 and 05; hours are not wrapped, so 100 hours shows as 100.
        val hours = TimeUnit.MILLISECONDS.toHours(millis).toInt()
        val minutes = TimeUnit.MILLISECONDS
            .toMinutes(millis).toInt() % 60
        val seconds = TimeUnit.MILLISECONDS
            .toSeconds(millis).toInt() % 60

        icon.clearColorFilter()
        playButton.setBackgroundResource(R.drawable.button_background_primary)
        playButton.setTextColor(ContextCompat.getColor(itemView.context, R.color.white))

        // State 1 and any unknown state show the join text, state 2 shows the entry fee next to a
        // coin icon, and state 3 shows the play again text.
        when(miniGameInstance.miniGamePlayerState) {
            1 -> {
                playButton.text = itemView.context.getString(R.string.join_game)
                playButton.setCompoundDrawables(null, null, null, null)
            }
            2 -> {
                playButton.text = AppUtils.formatLong(miniGameInstance.entryFeeCurrencyValue)
                val drawable = ContextCompat.getDrawable(itemView.context, R.drawable.svg_ic_coin)
                // setCompoundDrawables draws a drawable only within the bounds already set on it,
                // so a 50 by 50 box is given here.
                drawable?.setBounds(0, 0, 50, 50)
                playButton.setCompoundDrawables(drawable, null, null, null)
            }
            3 -> {
                playButton.text = itemView.context.getString(R.string.play_again)
                playButton.setCompoundDrawables(null, null, null, null)
            }
            else -> {
                playButton.text = itemView.context.getString(R.string.join_game)
            }
        }

        timerLayout.visibility = View.VISIBLE
        finishedText.visibility = View.GONE
        hourText.text = String.format(TriviaConfig.APP_LOCALE, "%02d", hours)
        minuteText.text = String.format(TriviaConfig.APP_LOCALE, "%02d", minutes)
        secondText.text = String.format(TriviaConfig.APP_LOCALE, "%02d", seconds)
    }

}
