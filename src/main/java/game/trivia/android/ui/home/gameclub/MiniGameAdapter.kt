/*
 * Shows mini games as cards, each with a live countdown to its end time, and routes taps to an
 * optional listener. Each MiniGameViewHolder owns at most one CountDownTimer. The timer is created
 * in bind, cancelled on rebind or when the view leaves the window, and recreated on reattach. The
 * timer calls back into the holder, which switches between a timer display and a greyed finished
 * display. Taps on the play button and on the row both go through clickListener with the game
 * instance and the bound position.
 */
package game.trivia.android.ui.home.gameclub

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.os.CountDownTimer
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.oblaza.trivia.R
import game.trivia.android.constants.TriviaConfig
import game.trivia.android.network.api.models.core.MiniGameInstance
import game.trivia.android.ui.home.model.CountDownModel
import game.trivia.android.utils.AppUtils
import java.util.ArrayList
import java.util.concurrent.TimeUnit

class MiniGameAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list. items hands out this same instance, so callers edit the adapter's data
     * directly and must notify the adapter of changes themselves.
     */
    private val itemList = ArrayList<CountDownModel>()

    /**
     * When this is null, taps on both the button and the row are ignored.
     */
    var clickListener: OnMiniGameClickListener? = null

    val items: MutableList<CountDownModel>
        get() = itemList

    override fun getItemCount(): Int = itemList.size

    override fun getItemId(position: Int): Long = itemList[position].gameInstance.id

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_mini_game, parent, false)
            .let { MiniGameViewHolder(it) }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MiniGameViewHolder) {
            holder.bind(itemList[position])
            // Both listeners capture the bind-time position and look up items[position] only when
            // clicked, so the reported entry is whatever sits at that index at that moment.
            holder.playButton.setOnClickListener(ButtonClickListener(this, position))
            holder.itemView.setOnClickListener(ItemClickListener(this, position))
        }
    }

    // Stops the holder's running countdown
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        (holder as MiniGameViewHolder).apply {
            // Nulling the field lets a later bind or detach see that no timer is running.
            countDownTimer?.cancel()
            countDownTimer = null
        }
    }

    // Binds the holder again so that its countdown restarts
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        val position = holder.adapterPosition
        // NO_POSITION means the holder no longer maps to an item, so it is left alone. Otherwise
        // rebinding computes a fresh remaining time from the current clock.
        if (position != RecyclerView.NO_POSITION) {
            (holder as MiniGameViewHolder).bind(itemList[position])
        }
    }

    interface OnMiniGameClickListener {
        fun onMiniGameClick(miniGame: MiniGameInstance, position: Int)
    }

    /**
     * Caches the card's views once and owns the card's countdown. Visual state is fully reset on
     * each bind because holders are reused across items.
     */
    class MiniGameViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val icon = itemView.findViewById<ImageView>(R.id.image_mini_game_icon)
        private val title = itemView.findViewById<TextView>(R.id.text_title)
        private val participant = itemView.findViewById<TextView>(R.id.text_participant)
        private val prize = itemView.findViewById<TextView>(R.id.text_prize_description)

        private val timerSecond = itemView.findViewById<TextView>(R.id.text_timer_second)
        private val timerMinute = itemView.findViewById<TextView>(R.id.text_timer_minute)
        private val timerHour = itemView.findViewById<TextView>(R.id.text_timer_hour)
        private val timerDesc = itemView.findViewById<TextView>(R.id.text_timer_desc)
        private val timerLayout = itemView.findViewById<LinearLayout>(R.id.layout_timer_visibility)

        /**
         * The value is non-null asserted, so construction throws if the layout lacks button_play.
         */
        val playButton: Button = itemView.findViewById<Button>(R.id.button_play)!!

        /**
         * Cancelled in bind before any replacement and by the adapter on detach, so at most one
         * timer updates these views.
         */
        var countDownTimer: CountDownTimer? = null

        fun bind(miniGameInstance: CountDownModel) {
            title.text = miniGameInstance.gameInstance.title
            participant.text = AppUtils.formatInt(miniGameInstance.gameInstance.players)
            prize.text = String.format(
                TriviaConfig.APP_LOCALE,
                "%d \u062a\u0648\u0645\u0627\u0646 \u062c\u0627\u06cc\u0632\u0647",
                miniGameInstance.gameInstance.prize
            )

            Glide.with(itemView.context)
                .load(miniGameInstance.gameInstance.icon)
                .into(icon)

            // A grey filter left by showFinished for an earlier item is removed before the state
            // is decided again.
            icon.clearColorFilter()
            // The previous countdown is stopped first so that two timers never write to the same
            // views.
            countDownTimer?.cancel()
            countDownTimer = null
            // State 50 skips the countdown and shows the finished look directly.
            if (miniGameInstance.gameInstance.state == 50) {
                showFinished()
            } else {
                // The timestamp divided by 1000000 is compared with the wall clock in
                // milliseconds. For example, if the quotient is 90000 ms past now, duration is
                // 90000 and the timer runs 90 s, ticking each second.
                val duration = miniGameInstance.gameInstance.timestamp / 1000000 - System.currentTimeMillis()
                if (duration > 0) {
                    countDownTimer = MiniGameCountdownTimer(this, miniGameInstance, duration, duration, 1000)
                        .apply { start() }
                } else {
                    // A zero or negative remaining time shows the finished look without starting a
                    // timer.
                    showFinished()
                }
            }
        }

        fun updateTimer(millisUntilFinished: Long, miniGameInstance: MiniGameInstance) {
            // Non-positive values show the finished look instead of a timer.
            if (millisUntilFinished > 0) {
                showTimer(millisUntilFinished, miniGameInstance)
            } else {
                showFinished()
            }
        }

        fun showFinished() {

            // A saturation of 0.2 leaves the icon mostly grey, which marks the game as over.
            val matrix = ColorMatrix().apply {
                setSaturation(0.2f)
            }

            val filter = ColorMatrixColorFilter(matrix)

            icon.colorFilter = filter
            playButton.setBackgroundResource(R.drawable.button_background_light)
            playButton.setTextColor(ContextCompat.getColor(itemView.context, R.color.black))
            playButton.text = itemView.context.getString(R.string.winners)
            // Clears any coin icon left over from the entry-fee state.
            playButton.setCompoundDrawables(null, null, null, null)
            timerLayout.visibility = View.GONE
            timerDesc.text = itemView.context.getString(R.string.match_is_finished)
        }

        private fun showTimer(millisUntilFinished: Long, miniGameInstance: MiniGameInstance) {
            // Hours are not wrapped, so long countdowns show totals past 24, while minutes and
            // seconds wrap at 60. For example, 3725000 ms gives 1 hour, 62 % 60 = 2 minutes and
            // 3725 % 60 = 5 seconds, shown as 01:02:05.
            val hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished).toInt()
            val minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished).toInt() % 60
            val seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished).toInt() % 60

            playButton.setBackgroundResource(R.drawable.button_background_primary)
            playButton.setTextColor(ContextCompat.getColor(itemView.context, R.color.white))

            // The player state picks the button label. State 3 offers play again, 2 shows the
            // entry fee with a coin, and 1 or any other value offers joining.
            when (miniGameInstance.miniGamePlayerState) {
                3 -> {
                    playButton.text = itemView.context.getString(R.string.play_again)
                    playButton.setCompoundDrawables(null, null, null, null)
                }
                2 -> {
                    playButton.text =
                            AppUtils.formatLong(miniGameInstance.entryFeeCurrencyValue)
                    val coinIcon = ContextCompat.getDrawable(itemView.context, R.drawable.svg_ic_coin)
                    // setCompoundDrawables uses the drawable's own bounds, so they are first set
                    // to 50 by 50 pixels.
                    coinIcon?.setBounds(0, 0, 50, 50)
                    playButton.setCompoundDrawables(coinIcon, null, null, null)
                }
                1 -> {
                    playButton.text = itemView.context.getString(R.string.join_game)
                    playButton.setCompoundDrawables(null, null, null, null)
                }
                else -> {
                    playButton.text = itemView.context.getString(R.string.join_game)
                    playButton.setCompoundDrawables(null, null, null, null)
                }
            }

            timerLayout.visibility = View.VISIBLE
            timerDesc.text = itemView.context.getString(R.string.till_end_of_match)
            timerHour.text = String.format(TriviaConfig.APP_LOCALE, "%02d", hours)
            timerMinute.text = String.format(TriviaConfig.APP_LOCALE, "%02d", minutes)
            timerSecond.text = String.format(TriviaConfig.APP_LOCALE, "%02d", seconds)
        }
    }
}
