/*
 * A single leader board page. It injects its presenter when attached, then on view creation wires
 * its list to a TopRanksDelegate and attaches itself as the presenter's view. Each start begins a
 * repeating load and each stop clears it. Results come back through showLeaderBoard, which hands
 * them to the subclass's renderLeaderBoard. Destroying the view detaches it from the presenter, so
 * the consumers find no view afterwards.
 */
package game.trivia.android.ui.home.dialogs

import android.content.Context
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.RelativeLayout
import com.oblaza.trivia.R
import dagger.android.support.AndroidSupportInjection
import game.trivia.android.ResourceIds
import game.trivia.android.i.base.BaseFragment
import game.trivia.android.constants.SessionPreferences
import game.trivia.android.network.api.models.core.LeaderBoard
import javax.inject.Inject

abstract class LeaderBoardPageFragment : BaseFragment(), LeaderBoardView {

  @Inject lateinit var presenter: LeaderBoardPresenterContract
  @Inject lateinit var tracker: SessionPreferences
  /**
   * The flag is read from the arguments on first access, in the first onStart, and kept for the
   * fragment's lifetime; with no arguments the page counts as weekly.
   */
  private val weeklyDelegate = lazy(WeeklyFlagProvider(this))
  private val weekly: Boolean by weeklyDelegate

  override fun onStart() {
    super.onStart()
    // Each start begins a new repeating load; onStop disposes it, so every start and stop pair
    // owns one load.
    presenter.loadLeaderBoard(weekly)
  }

  override fun getContentLayoutId() = R.layout.fragment_leaderboard_page
  override fun getScreenName() = "F.LP"
  override fun getScreenEventName() = ""
  override fun getBackgroundResId(): Int? = android.R.color.transparent

  override fun shouldSkipAnalytics(): Boolean {
    return true
  }

  open fun showNoData() {
    showEmptyView(R.drawable.svg_aw_no_data, getString(R.string.nothing_to_show))
  }

  override fun onAttach(context: Context?) {
    // Injection runs before super.onAttach, so presenter and tracker are set before any later
    // lifecycle step uses them.
    AndroidSupportInjection.inject(this)
    super.onAttach(context)
  }

  override fun onDestroyView() {
    i.a.a.a.d_2.a().j("LeaderBoard onDestroyView")
    // After this, both consumers see a null view and skip all UI work.
    presenter.release()
    super.onDestroyView()
  }

  override fun onStop() {
    presenter.clearSubscriptions()
    super.onStop()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // The list stays hidden until renderLeaderBoard receives a board with more than two entries.
    view.findViewById<RelativeLayout>(ResourceIds.view_leader_board_root).visibility = View.INVISIBLE
    hidePageTitle()
    hideBackButton()
    with(view.findViewById<RecyclerView>(ResourceIds.recycler_leader_board)) {
      isFocusable = false
    }
    with(view.findViewById<RecyclerView>(ResourceIds.recycler_leader_board)) {
      isNestedScrollingEnabled = false
    }
    // Attaching here, before onStart, lets the first load's showProgress reach this page.
    presenter.attachView(this)
    view.findViewById<RecyclerView>(ResourceIds.recycler_leader_board).adapter = TopRanksDelegate()
    view.findViewById<RecyclerView>(ResourceIds.recycler_leader_board).layoutManager = LinearLayoutManager(context)
  }

  override fun showLeaderBoard(leaderBoard: LeaderBoard) {
    renderLeaderBoard(leaderBoard)
  }

  abstract fun renderLeaderBoard(leaderBoard: LeaderBoard)
}
