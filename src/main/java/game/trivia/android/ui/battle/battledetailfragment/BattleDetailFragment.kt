/*
 * Shows one battle's detail screen. On each resume it reads the battle id from its navigation
 * arguments and asks BattleDetailViewModel to load that battle. It then acts as the view model's
 * navigator: the callbacks fill the avatars, the round list, the action button and the result
 * text. Swipe-to-refresh reloads the same battle, and onStop clears the view model's subscriptions
 * so that the next onResume starts fresh. Based on the battle state the view model reports, the
 * fragment navigates to game selection, opens a web game, shows a one-time result dialog or shows
 * an invite dialog, and cancelling from that dialog cancels the battle and navigates up.
 */
package game.trivia.android.ui.battle.battledetailfragment

import android.arch.lifecycle.Observer
import android.os.Build
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.app.AppCompatDialogFragment
import android.support.v7.content.res.AppCompatResources
import android.view.View
import androidx.navigation.fragment.findNavController
import game.trivia.android.ui.battle.battledetailfragment.BattleDetailDirections as BattleDetailFragmentDirections
import com.oblaza.trivia.R
import game.trivia.android.ui.dialog.BattleGameResultDialog
import game.trivia.android.ui.dialog.BattleInviteFriendDialog
import game.trivia.android.ui.dialog.GeneralDialog
import game.trivia.android.databinding.BattleDetailBinding
import game.trivia.android.network.api.data.battle.BattleGameItem
import game.trivia.android.network.api.data.battle.BattleRoundItem
import game.trivia.android.ui.battle.abstractbattle.AbstractBattleFragment
import game.trivia.android.ui.battle.battleactivity.BattleActivity
import game.trivia.android.ui.battle.battledetailfragment.adapter.RoundAdapter
import game.trivia.android.ui.home.webview.WebGameActivity
import game.trivia.android.utils.AppUtils
import i.a.a.a.d_2
import javax.inject.Inject

class BattleDetailFragment : AbstractBattleFragment<BattleDetailBinding, BattleDetailViewModel>(),
    BattleDetailView,
    BattleInviteFriendDialog.OnBattleInviteFriend {

    /**
     * Injected. The same instance is returned from createViewModel and registered as navigator in
     * onCreate, so every view callback below is driven by it.
     */
    @Inject
    lateinit var battleDetailViewModel: BattleDetailViewModel
    @Inject
    lateinit var battleDetailAdapter: RoundAdapter

    private var gameResultDialog: BattleGameResultDialog? = null
    private var surrenderDialog: GeneralDialog? = null
    private var inviteFriendDialog: BattleInviteFriendDialog? = null
    /**
     * Set after the first result is shown. Refreshes call showRound again, and this flag keeps the
     * result text and dialog from appearing more than once per fragment instance.
     */
    private var resultShown = false

    /**
     * Prepares a cancelable surrender confirmation with a close button, with continue as the
     * primary action and leave as the secondary one. Its texts come from the activity and are null
     * while the fragment is detached.
     */
    private fun buildSurrenderDialog() {
        val dialogBuilder = GeneralDialog.Builder()
        dialogBuilder.setDrawableRes(R.drawable.svg_ic_battle_surrender)
        dialogBuilder.setTitle(
            activity?.getString(R.string.battle_surrender_title)
        )
        dialogBuilder.setDescription(
            activity?.getString(R.string.battle_surrender_description)
        )
        dialogBuilder.setPrimaryTitle(activity?.getString(R.string.battle_keep_continue))
        dialogBuilder.setSecondaryTitle(activity?.getString(R.string.battle_leave))
        dialogBuilder.setCancelableAndCloseButton(true, true)
        surrenderDialog = dialogBuilder.build()
    }

    /**
     * Maps a final result code to the text and colour of player2Score. Codes 7 or 8 give the win
     * text in teal, 9 or 10 the lose text in pink, and 11 the draw text; any other code leaves the
     * view unchanged. The colour lookup needs an attached activity.
     */
    private fun setResultText(resultCode: Int) {
        when (resultCode) {
            7, 8 -> {
                viewDataBinding.player2Score.setText(R.string.general_battle_you_win)
                viewDataBinding.player2Score.setTextColor(
                    ContextCompat.getColor(
                        activity!!,
                        R.color.teal_300
                    )
                )
            }
            9, 10 -> {
                viewDataBinding.player2Score.setText(R.string.general_battle_you_lose)
                viewDataBinding.player2Score.setTextColor(
                    ContextCompat.getColor(
                        activity!!,
                        R.color.pink_300
                    )
                )
            }
            11 -> {
                viewDataBinding.player2Score.setText(R.string.general_battle_you_draw)
                viewDataBinding.player2Score.setTextColor(
                    ContextCompat.getColor(
                        activity!!,
                        R.color.avatar_color_1
                    )
                )
            }
            else -> {

            }

        }
    }

    /**
     * Reached from showRound for any state other than 1, 2, 3 and 5. Builds the result dialog from
     * the code, the stored battle id (0 if unset) and the total score from the navigation
     * arguments followed by a fixed label, then replaces any dialog already shown under the same
     * tag.
     */
    private fun showGameResult(resultCode: Int) {
        if (!resultShown) {
            setResultText(resultCode)
            resultShown = true
            val battleId = battleDetailViewModel.battleId ?: 0L
            gameResultDialog = BattleGameResultDialog.newInstance(
                resultCode,
                battleId,
                "${AppUtils.formatLong(BattleDetailFragmentArgs.fromBundle(arguments!!).battleScore)}  امتیاز کل تاکنون"
            )
            // Showing a dialog after the activity has saved its state throws
            // IllegalStateException; it is caught here and its message is passed to d_2.a().j
            // instead of crashing.
            try {
                val fragmentByTag =
                    activity?.supportFragmentManager?.findFragmentByTag(gameResultDialog?.getDialogName())
                if (fragmentByTag != null && fragmentByTag is AppCompatDialogFragment) {
                    fragmentByTag.dismiss()
                }
                gameResultDialog?.show(activity?.supportFragmentManager, gameResultDialog?.getDialogName())
            } catch (e: IllegalStateException) {
                d_2.a().j(e.message)
            }
        }
    }

    /**
     * Loading on every resume means that returning from a game or a dialog refreshes the battle.
     * The header is restyled only when the host is BattleActivity.
     */
    override fun onResume() {
        super.onResume()
        when (activity) {
            is BattleActivity -> {
                (activity as BattleActivity).setHeaderText(R.string.general_battle)
                (activity as BattleActivity).setContainerColor(R.color.white)
            }
        }
        val battleId = BattleDetailFragmentArgs.fromBundle(arguments!!).battleId
        battleDetailViewModel.loadBattle(battleId)
    }

    override fun getBindingVariable(): Int {
        return 1
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_battle_detail
    }

    /**
     * Called by the view model for state 1 after a tick. Navigates to battle game selection with
     * the current battle id, which loadBattle must already have set.
     */
    override fun showLoading() {
        val action = BattleDetailFragmentDirections.actionToBattleSelectGame(battleDetailViewModel.battleId!!)
        findNavController().navigate(action)
    }

    /**
     * Called for state 2. On KitKat and later it opens the web game with a query string carrying
     * the battle id, session id, mode=1 and client=android, and the session id must be non-null.
     * Older systems get an informational dialog instead.
     */
    override fun showName(url: String?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebGameActivity.start(
                activity!!,
                "$url/?id=${battleDetailViewModel.battleId}&token=undefined&sessionid=${battleDetailViewModel.userSessionConfig.sessionId}&mode=1&client=android",
                battleDetailViewModel.userSessionConfig.sessionId!!
            )
        } else {
            val dialogBuilder = GeneralDialog.Builder()
            dialogBuilder.setCancelable(true)
            dialogBuilder.setDrawableRes(R.drawable.svg_ic_vpn_off)
            dialogBuilder.setTitle(getString(R.string.update_title))
            dialogBuilder.setDescription(getString(R.string.update_os_version))
            dialogBuilder.setSecondaryTitle(getString(R.string.understood))
            val generalDialog = dialogBuilder.build()
            generalDialog.show(fragmentManager, null)
        }
    }

    override fun createViewModel(): BattleDetailViewModel {
        return battleDetailViewModel
    }

    /**
     * Registers as navigator before the view exists, so the loadBattle call in onResume can report
     * back.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        battleDetailViewModel.setNavigator(this)
    }

    /**
     * Fills the opponent avatar. The fixed name compared here gets a grey circle and the
     * random-player icon; any other name gets a default avatar built from it.
     */
    override fun showTitle(username: String) {
        if (username == "حریف شانسی") {
            viewDataBinding.player1Avatar.setCircleBackgroundColorResource(R.color.grey_400)
            viewDataBinding.player1Avatar.setImageDrawable(AppCompatResources.getDrawable(activity!!, R.drawable.svg_ic_battle_random_player))
        } else {
            AppUtils.setDefaultAvatar(
                viewDataBinding.player1Avatar,
                username
            )
        }
    }

    /**
     * The adapter is attached before observing. Each rounds emission replaces the whole contents
     * of roundItems, and a null emission empties it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = viewDataBinding.answersList
        recyclerView.adapter = battleDetailAdapter
        battleDetailViewModel.rounds.observe(this,
            object : Observer<List<BattleRoundItem>?> {
                override fun onChanged(battleRoundItems: List<BattleRoundItem>?) {
                    if (battleRoundItems != null) {
                        battleDetailViewModel.roundItems.clear()
                        battleDetailViewModel.roundItems.addAll(battleRoundItems)
                    } else {
                        battleDetailViewModel.roundItems.clear()
                    }
                }
            })
        buildSurrenderDialog()
        val swipeRefreshLayout = viewDataBinding.refreshLayout
        swipeRefreshLayout.setColorSchemeColors(
            ContextCompat.getColor(
                activity!!,
                R.color.colorPrimary
            )
        )
        // Refresh reloads the battle last passed to loadBattle, or id 0 if there was none.
        // hideLoading stops the spinner once a response arrives.
        viewDataBinding.refreshLayout.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                battleDetailViewModel.loadBattle(battleDetailViewModel.battleId ?: 0L)
            }
        })
    }

    /**
     * Fills the player's own avatar from the self username reported by the view model.
     */
    override fun showMessage(username: String) {
        AppUtils.setDefaultAvatar(
            viewDataBinding.player2Avatar,
            username
        )
    }

    /**
     * Sets ready and the action button text from the battle state. For example, state 3 or 5 turns
     * ready off and shows the opponent-turn text. State 9 shows the rematch text, sets ready only
     * if the battle was not rematched, and shows the lose result and dialog once.
     */
    override fun showRound(i: Int) {
        when (i) {
            1 -> {
                battleDetailViewModel.ready.set(true)
                viewDataBinding.actionButton.text = getString(R.string.cation_your_turn)
            }
            2 -> {
                battleDetailViewModel.ready.set(true)
                viewDataBinding.actionButton.text = getString(R.string.cation_your_turn)
            }
            3 -> {
                battleDetailViewModel.ready.set(false)
                viewDataBinding.actionButton.text = getString(R.string.cation_opponent_turn)
            }
            5 -> {
                battleDetailViewModel.ready.set(false)
                viewDataBinding.actionButton.text = getString(R.string.cation_opponent_turn)
            }
            else -> {
                battleDetailViewModel.ready.set(!battleDetailViewModel.rematched)
                viewDataBinding.actionButton.text = getString(R.string.general_rematch)
                showGameResult(i)
            }
        }
    }

    /**
     * Requires BattleActivity as host; the cast throws otherwise.
     */
    override fun showRounds(battleGame: List<BattleGameItem>) {
        (activity as BattleActivity).setBattleGames(battleGame)
    }

    /**
     * Forwards the flag to the host's setTutorialPending and likewise requires BattleActivity.
     */
    override fun setRefreshing(z: Boolean) {
        (activity as BattleActivity).setTutorialPending(z)
    }

    override fun showError(e: Throwable) {
        showError2(e)
    }

    /**
     * Called for result states 7 to 11. Opens the invite dialog for this battle with the opponent
     * name (empty if unknown) and this fragment as listener. The show is posted to the UI thread,
     * so nothing is shown if the activity is gone. IllegalStateException from showing is passed to
     * d_2.a().j.
     */
    override fun showCountdown(battleId: Long) {
        val username = battleDetailViewModel.opponentName.get() ?: ""
        inviteFriendDialog = BattleInviteFriendDialog.newInstance(username, battleId)
        inviteFriendDialog?.listener = this
        try {
            activity?.runOnUiThread(Runnable {
                try {
                    inviteFriendDialog?.show(activity?.supportFragmentManager, inviteFriendDialog?.getDialogName())
                } catch (e: IllegalStateException) {
                    d_2.a().j(e.message)
                }
            })
        } catch (e: IllegalStateException) {
            d_2.a().j(e.message)
        }
    }

    /**
     * Called at the start of handleBattle, so a swipe refresh stops its spinner only when a
     * response succeeds.
     */
    override fun hideLoading() {
        val swipeRefreshLayout = viewDataBinding.refreshLayout
        if (swipeRefreshLayout.isRefreshing) {
            swipeRefreshLayout.isRefreshing = false
        }
    }

    /**
     * Called once cancelBattle completes, leaving this screen.
     */
    override fun onComplete() {
        findNavController().navigateUp()
    }

    /**
     * Listener callback from the invite dialog: closes the dialog, then asks the view model to
     * cancel the battle.
     */
    override fun onInviteFriend(battleId: Long) {
        inviteFriendDialog?.dismiss()
        battleDetailViewModel.cancelBattle(battleId)
    }

    override fun getScreenName(): String {
        return "F.BT.BD"
    }

    /**
     * Disposes the pending request and the debounced state stream; the loadBattle call in onResume
     * subscribes both again.
     */
    override fun onStop() {
        super.onStop()
        battleDetailViewModel.compositeDisposable.clear()
    }
}
