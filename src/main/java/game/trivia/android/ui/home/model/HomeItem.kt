/*
 * One home section: a title, items of any type, and an int view type.
 */
package game.trivia.android.ui.home.model

data class HomeItem(
        val sectionTitle: String,
        val sectionItems: List<Any>,
        val sectionViewType: Int
)
