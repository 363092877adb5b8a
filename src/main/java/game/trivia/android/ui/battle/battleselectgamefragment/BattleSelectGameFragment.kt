/*
 * Runs a three-slot spin for picking a battle game, then opens the picked game. onViewCreated
 * copies items from BattleActivity into all three slot lists, gives each slot RecyclerView its own
 * adapter and snap helper, and starts a timer. The timer feeds each tick to SlotHighlighter and,
 * on completion, runs CompletionAction. A click from any adapter goes to the view model's
 * selectGame, which calls back openGame or onError through the navigator set in onActivityCreated.
 */
package game.trivia.android.ui.battle.battleselectgamefragment

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.support.v7.widget.LinearSnapHelper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.oblaza.trivia.R
import game.trivia.android.ui.dialog.GeneralDialog
import game.trivia.android.constants.SessionPreferences
import game.trivia.android.databinding.BattleSelectGameBaseBinding
import game.trivia.android.network.api.data.battle.BattleGameItem
import game.trivia.android.ui.battle.abstractbattle.AbstractBattleFragment
import game.trivia.android.ui.battle.battleactivity.BattleActivity
import game.trivia.android.ui.battle.battleselectgamefragment.adapter.BattleGamesAdapter
import game.trivia.android.ui.home.webview.WebGameActivity
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class BattleSelectGameFragment : AbstractBattleFragment<BattleSelectGameBaseBinding, BattleSelectGameViewModel>(),
        BattleSelectGameView, BattleGamesAdapter.OnBattleGameClickListener {

    /**
     * createViewModel returns this field, so its many calls in this fragment share one instance.
     */
    @Inject
    internal lateinit var selectGameViewModel: BattleSelectGameViewModel
    @Inject
    internal lateinit var slotAdapter1: BattleGamesAdapter
    @Inject
    internal lateinit var slotAdapter2: BattleGamesAdapter
    @Inject
    internal lateinit var slotAdapter3: BattleGamesAdapter
    @Inject
    internal lateinit var userSessionConfig: SessionPreferences
    private val gameItems: MutableList<BattleGameItem> = mutableListOf()
    private val disposables: CompositeDisposable = CompositeDisposable()

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // gameId comes from the navigation arguments; selectGame sends it and openGame adds it to
        // the url.
        createViewModel().gameId = BattleSelectGameFragmentArgs.fromBundle(arguments!!).battleId
        // Cleared first so that creating the view again does not duplicate the items.
        gameItems.clear()
        gameItems.addAll((activity as BattleActivity).bindViewDataBinding())
        val snapHelper1 = LinearSnapHelper()
        val snapHelper2 = LinearSnapHelper()
        val snapHelper3 = LinearSnapHelper()
        snapHelper1.attachToRecyclerView(viewDataBinding.rvSlot1)
        snapHelper2.attachToRecyclerView(viewDataBinding.rvSlot2)
        snapHelper3.attachToRecyclerView(viewDataBinding.rvSlot3)
        viewDataBinding.rvSlot1.adapter = slotAdapter1
        viewDataBinding.rvSlot2.adapter = slotAdapter2
        viewDataBinding.rvSlot3.adapter = slotAdapter3
        slotAdapter1.setListener(this)
        slotAdapter2.setListener(this)
        slotAdapter3.setListener(this)
        createViewModel().slot1Games.addAll(gameItems)
        createViewModel().slot2Games.addAll(gameItems)
        createViewModel().slot3Games.addAll(gameItems)
        // Ticks come every 500 ms, and take(6200 ms) lets ticks 0 to 11 through (the last near
        // 6000 ms) before completing. So the slots start near 500, 1000 and 1500 ms, and
        // CompletionAction runs near 6200 ms, when SlotAnimationRunnable hides this focused
        // interceptor.
        viewDataBinding.viewTouchInterceptor.requestFocus()
        // Starts the slots one after another and stops them once the spin time is over
        disposables.add(Observable.interval(500, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .take(6200, TimeUnit.MILLISECONDS)
                .doOnNext(SlotHighlighter(this))
                .doOnComplete(CompletionAction(this)).subscribe())
    }

    /**
     * Navigates up first. From KitKat on, url base with gameId 42 opens as
     * base/?id=42&token=undefined&sessionid=<session id>&mode=1&client=android; older versions get
     * the update dialog instead.
     */
    override fun openGame(url: String) {
        NavHostFragment.findNavController(this).navigateUp()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebGameActivity.open(activity!!, "$url/?id=${createViewModel().gameId}&token=undefined" +
                    "&sessionid=${userSessionConfig.sessionId}&mode=1&client=android", userSessionConfig.sessionId!!)
        } else {
            val dialog = GeneralDialog.Builder()
            dialog.setCancelable(true)
            dialog.setDrawableRes(R.drawable.svg_ic_vpn_off)
            dialog.setTitle(getString(R.string.update_title))
            dialog.setDescription(getString(R.string.update_os_version))
            dialog.setSecondaryTitle(getString(R.string.understood))
            dialog.build().show(fragmentManager, null)
        }
    }

    /**
     * Makes this fragment the navigator that GameSelectedAction and ErrorHandler read; the header
     * text and colour change only when the host is a BattleActivity.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        createViewModel().setNavigator(this)
        if (activity is BattleActivity) {
            (activity as BattleActivity).setHeaderText(R.string.battle_select_game)
            (activity as BattleActivity).setContainerColor(R.color.grey_100)
        }
    }

    override fun getScreenName(): String {
        return "F.BT.SG"
    }

    /**
     * Clearing disposables stops the spin timer, so its actions do not run on a destroyed
     * fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
    }

    override fun createViewModel(): BattleSelectGameViewModel = selectGameViewModel

    /**
     * Any of the three slot adapters calls this.
     */
    override fun onItemClicked(gameItem: BattleGameItem) {
        createViewModel().selectGame(gameItem)
    }

    override fun onError(throwable: Throwable) {
        showError2(throwable)
    }

    override fun getBindingVariable(): Int {
        return 1
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_battle_select_game
    }
}
