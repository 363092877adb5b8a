/*
 * Hosts the battle home screen: it injects its view model and three BattleAdapter instances, binds
 * them to recycler views, and acts as the navigator the view model calls back into. Profile data
 * flows from loadBattleProfile into observable fields such as avatarUrl and into three LiveData
 * lists, which the observer classes copy into observable lists. Adapter clicks come back through
 * BattleActionListener and become navigation or respondToBattle calls. Requests start on resume
 * and on swipe-to-refresh, and all pending ones are cancelled on stop.
 */
package game.trivia.android.ui.battle.battlehomefragment

import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.view.View
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import game.trivia.android.ui.battle.battlehomefragment.BattleHomeDirections as BattleHomeFragmentDirections
import com.oblaza.trivia.R
import game.trivia.android.analytics.AnalyticsManager
import game.trivia.android.ui.dialog.GeneralDialog
import game.trivia.android.constants.SessionPreferences
import game.trivia.android.databinding.BattleHomeBinding
import game.trivia.android.network.api.data.battle.BattleUser
import game.trivia.android.ui.battle.abstractbattle.AbstractBattleActivity
import game.trivia.android.ui.battle.abstractbattle.AbstractBattleFragment
import game.trivia.android.ui.battle.battleactivity.BattleActivity
import game.trivia.android.ui.battle.battlehomefragment.battleitem.BattleAdapter
import javax.inject.Inject

/** Battle home fragment */
class BattleHomeFragment : AbstractBattleFragment<BattleHomeBinding, BattleHomeViewModel>(),
    BattleHomeView, BattleAdapter.BattleActionListener {

    /**
     * Returned by createViewModel, so every helper class that calls createViewModel works on this
     * one instance.
     */
    @Inject
    lateinit var battleHomeViewModel: BattleHomeViewModel

    @Inject
    lateinit var mainNavigator: SessionPreferences

    /**
     * The module's provider is unscoped, so this field and the two below each hold their own
     * adapter, and onViewCreated gives each one its own recycler view.
     */
    @Inject
    lateinit var selfBattleAdapter: BattleAdapter

    @Inject
    lateinit var opponentBattleAdapter: BattleAdapter

    @Inject
    lateinit var historyAdapter: BattleAdapter

    /**
     * Built in onViewCreated, so showLimitationDialog needs the view to have been created before
     * the view model asks for the dialog.
     */
    private lateinit var dialogLimitation: GeneralDialog

    /**
     * Kept so onDestroyView can unregister the exact instance that was added to avatarUrl.
     */
    private var avatarChangeCallback: AvatarChangeCallback? = null

    /**
     * The dialog has a close button, can be cancelled and has only a secondary button; when no
     * activity is attached, each activity?.getString call passes null instead of text.
     */
    private fun initLimitationDialog() {
        val limitationDialog = GeneralDialog.Builder()
        limitationDialog.setDrawableRes(R.drawable.svg_ic_battle_limitation)
        limitationDialog.setTitle(activity?.getString(R.string.battle_dialog_limitation_title))
        limitationDialog.setDescription(activity?.getString(R.string.battle_dialog_limitation_description))
        limitationDialog.setSecondaryTitle(activity?.getString(R.string.understood))
        limitationDialog.setCancelableAndCloseButton(true, true)
        dialogLimitation = limitationDialog.build()
    }

    override fun getBindingVariable(): Int {
        // Id of the bound data binding variable
        return 1
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_battle_home
    }

    override fun getScreenName(): String {
        return "F.BT.HO"
    }

    override fun createViewModel(): BattleHomeViewModel {
        return battleHomeViewModel
    }

    /**
     * Registers this fragment as the view model's navigator before any view exists; the header
     * text and container color are set only when the host is a BattleActivity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        createViewModel().setNavigator(this)
        if (activity is BattleActivity) {
            (activity as BattleActivity).setHeaderText(R.string.general_battle)
            (activity as BattleActivity).setContainerColor(R.color.white)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initLimitationDialog()
        selfBattleAdapter.listener = this
        opponentBattleAdapter.listener = this
        historyAdapter.listener = this
        // The pairing is selfBattleAdapter to recyclerHistory, opponentBattleAdapter to
        // recyclerFriends and historyAdapter to recyclerBattles.
        viewDataBinding.recyclerHistory.adapter = selfBattleAdapter
        viewDataBinding.recyclerFriends.adapter = opponentBattleAdapter
        viewDataBinding.recyclerBattles.adapter = historyAdapter
        // ObservableField notifies only when a different value is set, so the avatar is redrawn
        // when a profile load brings a new value, not on every load.
        avatarChangeCallback = AvatarChangeCallback(this)
        createViewModel().avatarUrl.addOnPropertyChangedCallback(avatarChangeCallback!!)
        // Each observer is tied to this fragment's lifecycle, so it receives values only while the
        // fragment is at least started.
        createViewModel().selfTurnsLive.observe(this, BattleHistoryListObserver(this))
        createViewModel().opponentTurnsLive.observe(this, OpponentTurnsObserver(this))
        createViewModel().historyTurnsLive.observe(this, HistoryTurnsObserver(this))
        // activity!! requires the fragment to be attached at this point; the spread passes a
        // single primary color to the spinner.
        viewDataBinding.refreshLayout.setColorSchemeColors(
            *intArrayOf(
                ContextCompat.getColor(
                    activity!!,
                    R.color.colorPrimary
                )
            )
        )
        viewDataBinding.refreshLayout.setOnRefreshListener(RefreshListener(this))
    }

    override fun onResume() {
        super.onResume()
        // onCreate runs once per instance, but onResume runs each time the fragment returns to the
        // foreground, so the header and color are set again here and the help button is shown.
        if (activity is BattleActivity) {
            (activity as BattleActivity).setHeaderText(R.string.general_battle)
            (activity as BattleActivity).setContainerColor(R.color.white)
            (activity as BattleActivity).showHelpButton()
        }
        // Together with the clear in onStop, this restarts a profile load that stopping cut off.
        battleHomeViewModel.loadBattleProfile()
    }

    /**
     * actionType is only logged; every action opens the battle detail screen.
     */
    override fun onBattleAction(battleId: Long, actionType: Int) {
        AnalyticsManager.getInstance().logBattleProfileBattleInfoVisited(actionType)
        openBattleDetail(battleId)
    }

    /**
     * battleScoreAmount is the trophy count from the last handled profile, or 0 if none has
     * arrived yet.
     */
    override fun openBattleDetail(battleId: Long) {
        val directions: NavDirections =
            BattleHomeFragmentDirections.actionToBattleDetailFragment(createViewModel().battleScoreAmount, battleId)
        NavHostFragment.findNavController(this).navigate(directions)
    }

    override fun showLimitationDialog() {
        // show can throw IllegalStateException; it is caught so the screen keeps running, and the
        // dialog is simply not shown.
        try {
            dialogLimitation.show(activity?.supportFragmentManager, "D_BT_LIMITATION")
        } catch (e: IllegalStateException) {
            i.a.a.a.d_2.a().j(e.message)
        }
    }

    override fun openLeaderBoard() {
        AnalyticsManager.getInstance().logBattleProfileLeaderboardClicked()
        val directions: NavDirections = BattleHomeFragmentDirections.actionToBattleLeaderBoardFragment()
        NavHostFragment.findNavController(this).navigate(directions)
    }

    override fun onError(error: Throwable) {
        showError2(error)
    }

    /**
     * Passes the list straight to the host, and this cast requires the host to be a
     * BattleActivity.
     */
    override fun showFriendsList(friendsList: MutableList<BattleUser>) {
        (activity as BattleActivity).setFriends(friendsList)
    }

    override fun openBattleSearch() {
        AnalyticsManager.getInstance().logBattleProfileFriendsPlayerClicked()
        val directions: NavDirections = BattleHomeFragmentDirections.actionToBattleFriendlyFragment()
        NavHostFragment.findNavController(this).navigate(directions)
    }

    /**
     * Accepts the battle by calling respondToBattle with true; the view model runs ReloadAction
     * once the server call completes.
     */
    override fun onHistoryClick(battleId: Long) {
        AnalyticsManager.getInstance().logBattleProfileBattleAccepted()
        createViewModel().respondToBattle(battleId, true)
    }

    /**
     * Rejects the battle by calling respondToBattle with false, with the same reload on
     * completion.
     */
    override fun onResultClick(battleId: Long) {
        AnalyticsManager.getInstance().logBattleProfileBattleRejected()
        createViewModel().respondToBattle(battleId, false)
    }

    /**
     * Only dismisses the host's progress dialog, and does nothing when the host is not an
     * AbstractBattleActivity.
     */
    override fun leaveBattle() {
        (activity as? AbstractBattleActivity<*, *>)?.dismissProgressDialog()
    }

    override fun hideRefreshing() {
        if (viewDataBinding.refreshLayout.isRefreshing) {
            viewDataBinding.refreshLayout.isRefreshing = false
        }
    }

    /**
     * Only shows the host's progress dialog, and does nothing when the host is not an
     * AbstractBattleActivity.
     */
    override fun finishBattle() {
        (activity as? AbstractBattleActivity<*, *>)?.showProgressDialog()
    }

    override fun onStop() {
        super.onStop()
        // The composite is shared by all of the view model's requests, so any profile load, turn
        // request or accept/reject still in flight is cancelled here.
        battleHomeViewModel.compositeDisposable.clear()
    }

    override fun onDestroyView() {
        // Without this removal, later avatarUrl changes would still reach this fragment and its
        // old binding after the view is gone.
        avatarChangeCallback?.let { createViewModel().avatarUrl.removeOnPropertyChangedCallback(it) }
        avatarChangeCallback = null
        super.onDestroyView()
    }
}
