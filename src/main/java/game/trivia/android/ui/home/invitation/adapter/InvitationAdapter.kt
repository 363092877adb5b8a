/*
 * Shows a mixed list of Streak and Invitation objects in a RecyclerView. setItems replaces the
 * whole list, getItemViewType maps each object to a view type code, onCreateViewHolder inflates
 * the matching row layout, and onBindViewHolder fills it. Invitation rows forward the invite
 * button click to the InvitationListener given to the adapter. Streak rows show four reward steps
 * and a progress bar whose fill is computed from measured view widths, which is why their binding
 * is deferred.
 */
package game.trivia.android.ui.home.invitation.adapter

import android.os.Handler
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.oblaza.trivia.R
import game.trivia.android.network.api.models.core.Invitation
import game.trivia.android.network.api.models.core.Streak
import game.trivia.android.ui.home.invitation.InvitationListener
import game.trivia.android.utils.AppUtils

class InvitationAdapter(private var clickListener: InvitationListener, streakCount: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Streak and Invitation objects sit side by side here, so the element type is Any.
     */
    private val items: MutableList<Any> = mutableListOf()
    private var streakCount = streakCount
    /**
     * These codes only carry the result of getItemViewType over to onCreateViewHolder.
     */
    private val TYPE_STREAK = 10
    private val TYPE_INVITATION = 20

    /**
     * This replaces the list rather than merging into it. notifyDataSetChanged makes every visible
     * row rebind, with no per-item animation.
     */
    fun setItems(items: List<Any>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Objects of any class other than Streak get the invitation type through the else branch.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return when (item) {
            is Streak -> TYPE_STREAK
            is Invitation -> TYPE_INVITATION
            else -> TYPE_INVITATION
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_STREAK -> {
                val itemView = LayoutInflater.from(parent.context).inflate(R.layout.layout_item_streak, parent, false)
                StreakViewHolder(itemView)
            }
            TYPE_INVITATION -> {
                val itemView = LayoutInflater.from(parent.context).inflate(R.layout.layout_item_invitation, parent, false)
                InvitationViewHolder(itemView, clickListener)
            }
            else -> {
                val itemView = LayoutInflater.from(parent.context).inflate(R.layout.layout_item_invitation, parent, false)
                InvitationViewHolder(itemView, clickListener)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is StreakViewHolder -> {
                // Deferred so the row has been laid out, because bindStreak reads view widths,
                // which are zero before layout. items[position] is read when the callback is
                // posted, not when it runs.
                val streak = items[position] as Streak
                Handler().postDelayed({
                    holder.bindStreak(streak)
                }, 50)
            }
            is InvitationViewHolder -> {
                // The cast holds only if the item is an Invitation, since every non-Streak object
                // is routed to this holder.
                holder.bindInvitation(items[position] as Invitation)
            }
        }
    }

    /**
     * The three views are looked up once when the holder is created, so binding a recycled row
     * only sets text and the click listener.
     */
    class InvitationViewHolder(itemView: View,
                               private val clickListener: InvitationListener) : RecyclerView.ViewHolder(itemView) {

        private val titleText = itemView.findViewById<TextView>(R.id.text_invite_friend_title)
        private val descriptionText = itemView.findViewById<TextView>(R.id.text_invite_friend_description)
        private val inviteButton = itemView.findViewById<Button>(R.id.btn_invite_friends)

        fun bindInvitation(item: Invitation) {
            titleText.text = item.title
            descriptionText.text = item.description
            inviteButton.text = item.buttonText
            // Each bind sets a new lambda, which replaces the listener left from the row's
            // previous item.
            inviteButton.setOnClickListener {
                clickListener.onInviteClicked()
            }
        }
    }

    class StreakViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val icon1 = itemView.findViewById<ImageView>(R.id.img_icon1)
        private val icon2 = itemView.findViewById<ImageView>(R.id.img_icon2)
        private val icon3 = itemView.findViewById<ImageView>(R.id.img_icon3)
        private val icon4 = itemView.findViewById<ImageView>(R.id.img_icon4)
        private val coinAmount1 = itemView.findViewById<TextView>(R.id.text_coin_amount1)
        private val coinAmount2 = itemView.findViewById<TextView>(R.id.text_coin_amount2)
        private val coinAmount3 = itemView.findViewById<TextView>(R.id.text_coin_amount3)
        private val coinAmount4 = itemView.findViewById<TextView>(R.id.text_coin_amount4)
        private val date1 = itemView.findViewById<TextView>(R.id.text_date1)
        private val date2 = itemView.findViewById<TextView>(R.id.text_date2)
        private val date3 = itemView.findViewById<TextView>(R.id.text_date3)
        private val date4 = itemView.findViewById<TextView>(R.id.text_date4)
        private val streakTitle = itemView.findViewById<TextView>(R.id.text_streak_title)
        private val progressBar = itemView.findViewById<ProgressBar>(R.id.progress_streak)

        /**
         * Preconditions: streakDetails needs at least four entries or the indexing throws, and
         * icon1 and progressBar must already have their measured widths.
         */
        fun bindStreak(item: Streak) {
            streakTitle.text = item.description
            coinAmount1.text = AppUtils.formatLong(item.streakDetails[0].coinAmount)
            coinAmount2.text = AppUtils.formatLong(item.streakDetails[1].coinAmount)
            coinAmount3.text = AppUtils.formatLong(item.streakDetails[2].coinAmount)
            coinAmount4.text = AppUtils.formatLong(item.streakDetails[3].coinAmount)
            date1.text = item.streakDetails[0].streakLabel
            date2.text = item.streakDetails[1].streakLabel
            date3.text = item.streakDetails[2].streakLabel
            date4.text = item.streakDetails[3].streakLabel

            // Example: an icon 100 px wide and a margin of 60 px (20 dp at density 3) give
            // progressWidth 40. A bar 1000 px wide then gives widthBetweenIcons (1000 - 160) / 3 =
            // 280.
            val width = icon1.width
            val margin = AppUtils.dpToPx(20, itemView.context.resources)
            val progressWidth = width - margin
            val widthBetweenIcons = (progressBar.width - progressWidth*4)/3
            // Setting max to the bar's pixel width makes progress values measured in pixels along
            // the bar.
            progressBar.max = progressBar.width
            // The reset keeps a recycled row from showing a previous streak's fill when no step is
            // reached.
            progressBar.progress = 0

            // Each reached step fills the bar up to the matching icon; the last one fills it completely
            for (i in 0 until item.max) {
                // The loop visits only indices below item.max, and indices 4 and up match no
                // branch. Icons at or past max are never set and keep whatever image they last
                // had.
                if (i == 0) {
                    if (i < item.current) {
                        icon1.setImageResource(R.drawable.ic_streak_coin_fill)
                        // With the example numbers, the progress is 320 for one reached step, 640
                        // for two and 960 for three. Steps run in order, so the highest reached
                        // step sets the final value.
                        progressBar.progress = progressWidth+widthBetweenIcons
                    } else icon1.setImageResource(R.drawable.ic_streak_coin_empty)

                } else if (i == 1) {
                    if (i < item.current) {
                        icon2.setImageResource(R.drawable.ic_streak_coin_fill)
                        progressBar.progress = progressWidth*2+widthBetweenIcons*2
                    } else icon2.setImageResource(R.drawable.ic_streak_coin_empty)

                } else if (i == 2) {
                    if (i < item.current) {
                        icon3.setImageResource(R.drawable.ic_streak_coin_fill)
                        progressBar.progress = progressWidth*3 + widthBetweenIcons*3
                    } else icon3.setImageResource(R.drawable.ic_streak_coin_empty)

                } else if (i == 3) {
                    if (i < item.current) {
                        icon4.setImageResource(R.drawable.ic_streak_coin_fill)
                        // The fourth step sets the progress straight to max, so the bar fills to
                        // its end whatever the computed widths are.
                        progressBar.progress = progressBar.max
                    } else icon4.setImageResource(R.drawable.ic_streak_coin_empty)

                }
            }

        }
    }
}
