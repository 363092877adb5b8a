/*
 * Binds leaderboard rows. Row 0 is a podium built from the first three list entries plus a card
 * for the current user, and every other row shows one ranked entry. Scores are prizes formatted by
 * AmountFormatter inside the currency string. Each avatar is a default that AppUtils builds from
 * the username.
 */
package game.trivia.android.ui.home.dialogs

import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.CardView
import android.view.View
import android.widget.TextView
import de.hdodenhof.circleimageview.CircleImageView
import game.trivia.android.ResourceIds
import game.trivia.android.network.api.models.core.LeaderBoard
import game.trivia.android.utils.AmountFormatter
import game.trivia.android.utils.AppUtils

internal class TopRanksDelegate : LeaderBoardAdapter() {

    override fun bindRow(
        leaderBoard: LeaderBoard?,
        list: List<LeaderBoard.Item>,
        userName: String, holder: LeaderboardViewHolder,
        position: Int
    ) {
        // Position 0 reads list[0], list[1] and list[2], so the list needs at least three entries
        // whenever the first row is bound.
        if (position == 0) {
            val view = holder.itemView
            val context = view.context
            val item1 = list[0]
            val item2 = list[1]
            val item3 = list[2]

            view.findViewById<TextView>(ResourceIds.text_first_user_name).text = item1.username
            view.findViewById<TextView>(ResourceIds.text_first_user_score).text =
                    context.getString(com.oblaza.trivia.R.string.currency_pattern, AmountFormatter.formatAmount(item1.prize))
            AppUtils.setDefaultAvatar(view.findViewById<CircleImageView>(ResourceIds.img_first_place_avatar), item1.username)

            view.findViewById<TextView>(ResourceIds.text_second_user_name).text = item2.username
            view.findViewById<TextView>(ResourceIds.text_second_user_score).text =
                    context.getString(com.oblaza.trivia.R.string.currency_pattern, AmountFormatter.formatAmount(item2.prize))
            AppUtils.setDefaultAvatar(view.findViewById<CircleImageView>(ResourceIds.img_second_place_avatar), item2.username)

            view.findViewById<TextView>(ResourceIds.text_third_user_name).text = item3.username
            view.findViewById<TextView>(ResourceIds.text_third_user_score).text =
                    context.getString(com.oblaza.trivia.R.string.currency_pattern, AmountFormatter.formatAmount(item3.prize))
            AppUtils.setDefaultAvatar(view.findViewById<CircleImageView>(ResourceIds.img_third_place_avatar), item3.username)

            // The self card is made visible on every bind of row 0.
            view.findViewById<CardView>(ResourceIds.view_self).visibility = View.VISIBLE
            // A self index of 0 means the user has no rank and shows the no-rank text. Any other
            // index is printed as a number, so an index of 17 shows as 17 through
            // text_integer_number.
            view.findViewById<AppCompatTextView>(ResourceIds.text_user_rank_self).text =
                    if (leaderBoard?.self?.index == 0) {
                        context.getString(com.oblaza.trivia.R.string.leader_board_no_rank_text)
                    } else {
                        context.getString(com.oblaza.trivia.R.string.text_integer_number, leaderBoard?.self?.index)
                    }
            // The self card's name and avatar come from the userName argument, not from
            // leaderBoard.self; only rank and prize are read from self.
            view.findViewById<TextView>(ResourceIds.text_user_name_self).text = userName
            view.findViewById<TextView>(ResourceIds.text_user_score_self).text =
                    context.getString(com.oblaza.trivia.R.string.currency_pattern, leaderBoard?.self?.let { AmountFormatter.formatAmount(it.prize) })
            AppUtils.setDefaultAvatar(view.findViewById<CircleImageView>(ResourceIds.img_user_avatar_self), userName)
            // The self avatar is forced to a 40 dp square, converted to pixels for the current
            // resources. The changed params are set back on the view so the new size is applied.
            val imageView = view.findViewById<CircleImageView>(ResourceIds.img_user_avatar_self)
            val layoutParams = imageView.layoutParams
            layoutParams.width = AppUtils.dpToPx(40, context.resources)
            layoutParams.height = AppUtils.dpToPx(40, context.resources)
            view.findViewById<CircleImageView>(ResourceIds.img_user_avatar_self).layoutParams = layoutParams
        } else {
            val view = holder.itemView
            val context = view.context
            // Rows after the podium skip the three entries it already shows: position 1 reads
            // list[3] and position 2 reads list[4].
            val item = list[position + 2]

            // The rank text comes from item.index, not from the row position.
            view.findViewById<AppCompatTextView>(ResourceIds.text_user_rank).text =
                    context.getString(com.oblaza.trivia.R.string.text_integer_number, item.index)
            view.findViewById<TextView>(ResourceIds.text_user_name).text = item.username
            view.findViewById<TextView>(ResourceIds.text_user_score).text =
                    context.getString(com.oblaza.trivia.R.string.currency_pattern, AmountFormatter.formatAmount(item.prize))
            AppUtils.setDefaultAvatar(view.findViewById<CircleImageView>(ResourceIds.img_user_avatar), item.username)
        }
    }
}
