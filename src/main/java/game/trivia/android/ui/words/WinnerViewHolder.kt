/*
 * Holds the placement, avatar, name and prize views of a winner row. It looks them up once when
 * the holder is created, so binding code can set them directly.
 */
package game.trivia.android.ui.words

import android.view.View
import android.widget.TextView

import com.oblaza.trivia.R

import de.hdodenhof.circleimageview.CircleImageView

class WinnerViewHolder(itemView: View) : BaseWinnerViewHolder(itemView) {
    val placementText: TextView = itemView.findViewById(R.id.text_user_placement)
    val avatarImage: CircleImageView = itemView.findViewById(R.id.image_user_avatar)
    val usernameText: TextView = itemView.findViewById(R.id.text_username)
    val prizeText: TextView = itemView.findViewById(R.id.text_prize)
}
