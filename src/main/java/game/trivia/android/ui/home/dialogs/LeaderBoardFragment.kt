/*
 * Top-level leader board screen whose placeholder hides the back button and page title and paints
 * the root view grey until the delayed tab setup runs.
 */
package game.trivia.android.ui.home.dialogs

import android.support.v4.content.ContextCompat
import com.oblaza.trivia.R

class LeaderBoardFragment : BaseLeaderBoardFragment() {

  override fun shouldTrackScreen() = false

  companion object {
    fun newInstance(): LeaderBoardFragment {
      return LeaderBoardFragment()
    }
  }

  override fun showPlaceholder() {
    hideBackButton()
    hidePageTitle()
    view?.run { setBackgroundColor(ContextCompat.getColor(this@LeaderBoardFragment.context!!, R.color.grey_100)) }
  }
}
