/*
 * Binds a live game show row: headline text, a banner background loaded by Glide, and optional
 * styling read from the banner string. The default text colors, info background and alpha are
 * captured once, at construction. bind restores them first, so styling applied for one game does
 * not carry into a recycled row. The banner can then tint the info area from an rgba(...) segment,
 * and it turns all three texts white when it contains isDark=true.
 */
package game.trivia.android.ui.home.liveshows

import android.graphics.Color
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.oblaza.trivia.R

import game.trivia.android.network.api.models.core.GameInfo

class LiveGameShowViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val titleView = itemView.findViewById<TextView>(R.id.text_title)
    private val descriptionView = itemView.findViewById<TextView>(R.id.text_description)
    private val timeView = itemView.findViewById<TextView>(R.id.text_time_description)
    private val backgroundView = itemView.findViewById<ImageView>(R.id.img_bg)
    private val infoView = itemView.findViewById<View>(R.id.view_info)

    private val defaultTitleColors = titleView.textColors
    private val defaultDescriptionColors = descriptionView.textColors
    private val defaultTimeColors = timeView.textColors
    /**
     * Keeps the constant state so each bind can create a fresh drawable; this is null when the
     * view has no background.
     */
    private val defaultInfoBackground = infoView.background?.constantState
    private val defaultInfoAlpha = infoView.alpha

    fun bind(gameInfo: GameInfo) {
        val banner = gameInfo.banner

        titleView.setTextColor(defaultTitleColors)
        descriptionView.setTextColor(defaultDescriptionColors)
        timeView.setTextColor(defaultTimeColors)
        infoView.background = defaultInfoBackground?.newDrawable()
        infoView.alpha = defaultInfoAlpha

        if (banner != null && banner.isNotEmpty()) {
            // The banner may carry an "rgba(r,g,b,a)" tint for the info area
            if (banner.contains("rgba(")) {
                // Example: for "abc rgba(10,20,30,0.5)", start lands just past "rgba(" and end at
                // the first ")", so channels holds 10, 20, 30 and 0.5. The fourth value sets the
                // view alpha, not the color.
                val start = banner.indexOf("rgba(") + 5
                val end = banner.indexOf(")")
                val channels = banner.substring(start, end).split(",")
                val r = Integer.valueOf(channels[0])
                val g = Integer.valueOf(channels[1])
                val b = Integer.valueOf(channels[2])

                val color = Color.rgb(r, g, b)
                infoView.setBackgroundColor(color)
                infoView.alpha = channels[3].toFloat()

            }
        }

        // Checked separately from the rgba branch, so a banner can carry either setting, both or
        // neither.
        if (banner != null && banner.contains("isDark=true")) {
            descriptionView.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.white
                )
            )
            titleView.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.white
                )
            )
            timeView.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.white
                )
            )
        }

        titleView.text = gameInfo.headline.title
        descriptionView.text = gameInfo.headline.description
        timeView.text = gameInfo.headline.time
        // Glide loads the full banner string, including any rgba or isDark text in it.
        Glide.with(itemView.context)
            .load(gameInfo.banner)
            .into(backgroundView)

    }
}
