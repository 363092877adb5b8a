/*
 * Holds one ranking row's four views, looked up once when the holder is built so that binding code
 * reuses them.
 */
package game.trivia.android.ui.trivia

import android.view.View
import android.widget.TextView

import com.oblaza.trivia.R

import de.hdodenhof.circleimageview.CircleImageView

/**
 * Every property has a non-null type, so a layout without one of these ids makes construction
 * fail.
 */
internal class RankingViewHolder(itemView: View) : BaseViewHolder(itemView) {
    val placement: TextView = itemView.findViewById(R.id.text_user_placement)
    val avatar: CircleImageView = itemView.findViewById(R.id.image_user_avatar)
    val username: TextView = itemView.findViewById(R.id.text_username)
    val prize: TextView = itemView.findViewById(R.id.text_prize)
}
