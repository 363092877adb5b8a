/*
 * Fills one expired mini-game card with the title, formatted player count, prize text and a
 * desaturated icon. The view lookups run once, at construction, and bind only writes to those
 * views, so bind can run repeatedly as the holder is recycled.
 */
package game.trivia.android.ui.home.expiredgames

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.oblaza.trivia.R

import game.trivia.android.network.api.models.core.MiniGameInstance
import game.trivia.android.utils.AmountFormatter
import game.trivia.android.utils.AppUtils

class MiniGameExpiredViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val imageView = itemView.findViewById<ImageView>(R.id.image_mini_game_icon)
    private val titleView = itemView.findViewById<TextView>(R.id.text_title)
    private val participantView = itemView.findViewById<TextView>(R.id.text_participant)
    private val prizeView = itemView.findViewById<TextView>(R.id.text_prize_description)

    /**
     * Public so the adapter can attach the play click listener on each bind.
     */
    val playButton: Button = itemView.findViewById<Button>(R.id.button_play)!!

    fun bind(item: MiniGameInstance) {
        titleView.text = item.title
        participantView.text = AppUtils.formatInt(item.players)
        // A prize of exactly zero is shown as a training game instead of a currency amount.
        if (item.prize == 0L) {
            prizeView.text = itemView.context.getString(R.string.training_game)
        } else {
            prizeView.text = itemView.context.getString(
                R.string.currency_prize_format,
                AmountFormatter.formatAmount(item.prize)
            )
        }

        Glide.with(itemView.context)
            .load(item.icon)
            .into(imageView)
        // The filter is applied on every bind, so a recycled icon always stays muted.
        val matrix = ColorMatrix()
        matrix.setSaturation(0.2f) //0 means grayscale
        val cf = ColorMatrixColorFilter(matrix)
        imageView.colorFilter = cf
    }
}
