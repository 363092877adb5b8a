package game.trivia.android.ui.home.dashboard

import android.view.View

import game.trivia.android.ui.home.model.HomeItem

internal class ClickPlayListener(private val presenter: HomeFragment,
                                                 private val item: HomeItem,
                                                 private val clubId: Int)
    : View.OnClickListener {

    /**
     * The callback invoked when a view was clicked.

     * @param view The clicked view
     */
    override fun onClick(view: View) {
        // false marks a first play; the size is read at click time, so it follows in-place section
        // refills.
        presenter.openGameClub(false, item.sectionItems.size, clubId)
    }
}
