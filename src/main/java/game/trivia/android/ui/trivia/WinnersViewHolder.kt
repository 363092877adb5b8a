/*
 * Holds the winners header's views: the avatar, name, score and record for each of the top three
 * places, the total winner count, and a separate block of views for the current user's own entry.
 * Each view is looked up once in the constructor, so binding code reuses these references.
 */
package game.trivia.android.ui.trivia

import android.view.View
import android.widget.TextView

import com.oblaza.trivia.R

import de.hdodenhof.circleimageview.CircleImageView

internal class WinnersViewHolder(itemView: View) : BaseViewHolder(itemView) {
    /**
     * The three places share one pattern, with a first, second and third view for each of avatar,
     * name, score and record.
     */
    val firstPlaceAvatar: CircleImageView = itemView.findViewById(R.id.img_first_place_avatar)
    val secondPlaceAvatar: CircleImageView = itemView.findViewById(R.id.img_second_place_avatar)
    val thirdPlaceAvatar: CircleImageView = itemView.findViewById(R.id.img_third_place_avatar)
    val firstUserName: TextView = itemView.findViewById(R.id.text_first_user_name)
    val secondUserName: TextView = itemView.findViewById(R.id.text_second_user_name)
    val thirdUserName: TextView = itemView.findViewById(R.id.text_third_user_name)
    val firstUserScore: TextView = itemView.findViewById(R.id.text_first_user_score)
    val secondUserScore: TextView = itemView.findViewById(R.id.text_second_user_score)
    val thirdUserScore: TextView = itemView.findViewById(R.id.text_third_user_score)
    val firstUserRecord: TextView = itemView.findViewById(R.id.text_first_user_record)
    val secondUserRecord: TextView = itemView.findViewById(R.id.text_second_user_record)
    val thirdUserRecord: TextView = itemView.findViewById(R.id.text_third_user_record)
    /**
     * Every property has a non-null type, so a layout without one of these ids makes construction
     * fail.
     */
    val totalWinners: TextView = itemView.findViewById(R.id.text_total_winners)
    /**
     * selfView is typed as a plain View, and the self-prefixed views below are kept apart from the
     * top-three views.
     */
    val selfView: View = itemView.findViewById(R.id.view_self)
    val selfPlacement: TextView = itemView.findViewById(R.id.text_self_placement)
    val selfAvatar: CircleImageView = itemView.findViewById(R.id.image_self_avatar)
    val selfUsername: TextView = itemView.findViewById(R.id.text_self_username)
    val selfPrize: TextView = itemView.findViewById(R.id.text_self_prize)
}
