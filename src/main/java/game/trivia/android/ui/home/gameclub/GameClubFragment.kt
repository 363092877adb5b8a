/*
 * Shows the game club list. After injection, the view attaches to the presenter and sets up a
 * vertical RecyclerView, and 300 ms later it asks the presenter to load games using the is_running
 * argument. Results come back through showMiniGames. A tap plays a click, logs analytics and opens
 * the web game on KitKat or later, or shows an update dialog on older systems.
 */
package game.trivia.android.ui.home.gameclub

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.oblaza.trivia.R
import dagger.android.support.AndroidSupportInjection
import game.trivia.android.audio.SoundPlayer
import game.trivia.android.i.base.BaseFragment
import game.trivia.android.ui.dialog.GeneralDialog
import game.trivia.android.analytics.AnalyticsManager
import game.trivia.android.constants.SessionPreferences
import game.trivia.android.network.api.models.core.MiniGameInstance
import game.trivia.android.ui.home.model.CountDownModel
import game.trivia.android.ui.home.webview.WebGameActivity
import game.trivia.android.utils.SpannableUtils
import javax.inject.Inject

class GameClubFragment : BaseFragment(), MiniGameListView, MiniGameAdapter.OnMiniGameClickListener {

  companion object {
    /**
     * Bundle key for the flag that newInstance stores; a missing argument reads as false.
     */
    val key = "is_running"

    fun newInstance(isRunning: Boolean): GameClubFragment =
        GameClubFragment()
            .apply {
              arguments = Bundle().apply { putBoolean(key, isRunning) }
            }
  }

  @Inject
  lateinit var presenter: MiniGamePresenter
  @Inject
  lateinit var userSessionConfig: SessionPreferences

  lateinit var rvGameClub: RecyclerView
  private val adapter = MiniGameAdapter()

  override fun getScreenEventName() = "game_club"

  override fun getScreenName() = "F.GC"

  override fun getContentLayoutId() = R.layout.fragment_game_club

  override fun onAttach(context: Context?) {
    // Injection runs before super.onAttach, so presenter and userSessionConfig are set before any
    // lifecycle code uses them.
    AndroidSupportInjection.inject(this)
    super.onAttach(context)
  }

  override fun onDestroyView() {
    // Clears the view reference and disposes pending fetches so no result reaches a destroyed
    // view.
    presenter.release()
    super.onDestroyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    presenter.attachView(this)

    view.setBackgroundColor(ContextCompat.getColor(context!!, R.color.color_window_light))
    setBackImage(R.drawable.svg_ic_back_black)
    showTitle(SpannableUtils.colored(Color.BLACK, getString(R.string.show_case_home_web_games)))

    rvGameClub = view.findViewById(R.id.rv_game_cub)
    rvGameClub.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
    adapter.setHasStableIds(true)
    rvGameClub.adapter = adapter
    rvGameClub.setHasFixedSize(true)

    adapter.clickListener = this

    // The post is never cancelled. If the view is destroyed within 300 ms, the presenter has
    // already been released, and this fetch is added to a disposed container.
    Handler().postDelayed({
      presenter.showLoading(arguments?.getBoolean(key) ?: false)
    }, 300)
  }

  override fun showMiniGames(miniGameInstances: List<CountDownModel>) {
    // Clearing and refilling the list, then redrawing everything, makes each result fully replace
    // the previous one.
    adapter.items.clear()
    adapter.items.addAll(miniGameInstances)
    adapter.notifyDataSetChanged()
  }

  override fun onMiniGameClick(miniGameInstance: MiniGameInstance, position: Int) {
    SoundPlayer.SoundEffects.getInstance().playClick()
    // The remaining-time argument divides timestamp by 1,000,000 to compare it with the current
    // milliseconds, then divides by 1000 to get seconds. A value 90,000 ms ahead gives 90, and a
    // past value gives a negative number.
    AnalyticsManager.getInstance().logMiniGamesInfoVisited(miniGameInstance.title, miniGameInstance.isPromoted,
        miniGameInstance.isSpecial, miniGameInstance.state, miniGameInstance.prize, miniGameInstance.players.toLong(),
        ((miniGameInstance.timestamp / 1000000) - System.currentTimeMillis()) / 1000,
        miniGameInstance.id,
        "($position,0)",
        getScreenName())

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      // Both activity!! and sessionId!! throw if the fragment is detached or the session has no
      // id.
      WebGameActivity.start(activity!!, userSessionConfig.miniGame.url,
          userSessionConfig.sessionId!!, miniGameInstance)
    } else {
      val dialog = GeneralDialog.Builder()
          .apply {
            setCancelable(true)
            setDrawableRes(R.drawable.svg_ic_vpn_off)
            setTitle(getString(R.string.update_title))
            setDescription(getString(R.string.update_os_version))
            setSecondaryTitle(getString(R.string.understood))
          }
          .build()
      dialog.show(fragmentManager, null)
    }
  }
}
