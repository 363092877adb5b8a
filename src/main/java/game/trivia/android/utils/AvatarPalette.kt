package game.trivia.android.utils

import com.oblaza.trivia.R

/**
 * Default avatar colours and faces, picked by a hash of the username.
 */
object AvatarPalette {
    private val colors = intArrayOf(R.color.avatar_color_1, R.color.avatar_color_2, R.color.avatar_color_3, R.color.avatar_color_4)
    private val drawables = intArrayOf(R.drawable.avatar_face_1, R.drawable.avatar_face_2)

    fun colorRes(hash: Int) = colors[Math.floorMod(hash, colors.size)]

    fun drawableRes(hash: Int) = drawables[Math.floorMod(hash, drawables.size)]
}
