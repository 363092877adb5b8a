/*
 * Looks up, once per inflated header, every view the adapter fills: the avatar, badge, name, score
 * and record for each of the first three places, the total-winners text and the views of the
 * current user's own row.
 */
package game.trivia.android.ui.words

import android.view.View
import android.widget.TextView
import com.oblaza.trivia.R
import de.hdodenhof.circleimageview.CircleImageView

class WinnersHeaderViewHolder(itemView: View) : BaseWinnerViewHolder(itemView) {

    /**
     * These avatars are CircleImageView widgets that AppUtils.setDefaultAvatar fills from a
     * username.
     */
    val firstAvatar: CircleImageView = itemView.findViewById(R.id.img_first_place_avatar)
    val secondAvatar: CircleImageView = itemView.findViewById(R.id.img_second_place_avatar)
    val thirdAvatar: CircleImageView = itemView.findViewById(R.id.img_third_place_avatar)

    /**
     * Badges are plain Views; the adapter only toggles the visibility of the second and third.
     */
    val firstBadge: View = itemView.findViewById(R.id.text_first_place_badge)
    val secondBadge: View = itemView.findViewById(R.id.text_second_place_badge)
    val thirdBadge: View = itemView.findViewById(R.id.text_third_place_badge)

    val firstName: TextView = itemView.findViewById(R.id.text_first_user_name)
    val secondName: TextView = itemView.findViewById(R.id.text_second_user_name)
    val thirdName: TextView = itemView.findViewById(R.id.text_third_user_name)

    val firstScore: TextView = itemView.findViewById(R.id.text_first_user_score)
    val secondScore: TextView = itemView.findViewById(R.id.text_second_user_score)
    val thirdScore: TextView = itemView.findViewById(R.id.text_third_user_score)

    /**
     * Each record text gets a time in seconds, formatted by words_game_time_record_pattern.
     */
    val firstRecord: TextView = itemView.findViewById(R.id.text_first_user_record)
    val secondRecord: TextView = itemView.findViewById(R.id.text_second_user_record)
    val thirdRecord: TextView = itemView.findViewById(R.id.text_third_user_record)

    /**
     * Shows the winnersCount passed to setResults, not the size of the results list.
     */
    val totalWinners: TextView = itemView.findViewById(R.id.text_total_winners)

    /**
     * Container of the self row; the adapter sets it GONE when no self result is given.
     */
    val selfView: View = itemView.findViewById(R.id.view_self)
    val selfPlacement: TextView = itemView.findViewById(R.id.text_self_placement)
    val selfAvatar: CircleImageView = itemView.findViewById(R.id.image_self_avatar)
    val selfUsername: TextView = itemView.findViewById(R.id.text_self_username)
    val selfPrize: TextView = itemView.findViewById(R.id.text_self_prize)
}
