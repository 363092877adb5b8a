/*
 * Builds and refreshes the home dashboard, a vertical list of sections, and reacts to the
 * presenter's game, profile and reward updates. The presenter calls showInstances with a list of
 * HomeItem sections; each section view type maps to one create method (inflate and attach an
 * adapter) and one bind method (find the existing views and push new items into their adapter).
 * Profile data sets the balance and mini-game URL and opens reward dialogs, while showBattle
 * drives the live-show banner with a scroll, a delayed Rx callback and a CountDownTimer. The
 * lifecycle callbacks tell the presenter when to start, pause and release. User actions are turned
 * into ActionManager dispatches, analytics events, activity launches or presenter calls.
 */
package game.trivia.android.ui.home.dashboard

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.support.v7.app.AppCompatDialogFragment
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.CardView
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.skyfishjy.library.RippleBackground
import com.oblaza.trivia.R
import dagger.android.support.AndroidSupportInjection
import game.trivia.android.analytics.AnalyticsManager
import game.trivia.android.action.Action
import game.trivia.android.action.ActionManager
import game.trivia.android.action.ActionType
import game.trivia.android.audio.SoundPlayer
import game.trivia.android.i.base.BaseFragment
import game.trivia.android.ui.dialog.ClaimMiniGameRewardDialog
import game.trivia.android.ui.dialog.ClaimRewardDialog
import game.trivia.android.ui.dialog.GeneralDialog
import game.trivia.android.network.api.models.core.GameInfo
import game.trivia.android.network.api.models.core.HomeBattleInfo
import game.trivia.android.network.api.models.core.MiniGameInstance
import game.trivia.android.network.api.models.core.Profile
import game.trivia.android.ui.home.invitation.InvitationListener
import game.trivia.android.ui.home.invitation.adapter.InvitationAdapter as HomeStreakAdapter
import game.trivia.android.ui.home.liveshows.LiveGameShowAdapter
import game.trivia.android.ui.home.expiredgames.MiniGameExpiredAdapter
import game.trivia.android.ui.home.normalminigame.NormalMiniGameAdapter as MiniGameNormalAdapter
import game.trivia.android.ui.home.promotionminigame.PromotionMiniGameAdapter as MiniGamePromotionAdapter
import game.trivia.android.ui.home.minigame.viewholder.MiniGameAdapter as MiniGameSpecialAdapter
import game.trivia.android.ui.home.model.CountDownModel
import game.trivia.android.ui.home.model.HomeItem
import game.trivia.android.ui.home.gameclub.GameClubFragment
import game.trivia.android.ui.home.purchase.ExtraLifeFragment
import game.trivia.android.ui.home.webview.WebGameActivity
import game.trivia.android.ui.trivia.TriviaActivity
import game.trivia.android.ui.words.GameConfig
import game.trivia.android.ui.words.WordsActivity
import game.trivia.android.utils.AppUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Acts as the HomeView for the injected presenter and as the listener for the two reward dialogs,
 * the general dialog's secondary button and the section adapters, so every callback from those
 * objects ends up in a method of this class.
 */
class HomeFragment : BaseFragment(), HomeView, GeneralDialog.SecondaryListener, ClaimRewardDialog.OnClickListener,
        InvitationListener, ClaimMiniGameRewardDialog.OnMiniGameClickListener {
    /**
     * Vertical container holding one child view per home section, in the order of the last list
     * passed to showInstances.
     */
    private lateinit var rvHome: LinearLayout
    private lateinit var scrollView: ScrollView
    private lateinit var imageInstagram: ImageView
    private lateinit var imageTwitter: ImageView
    private lateinit var textFooterContactUs: TextView
    private lateinit var textFooterFAQ: TextView
    private lateinit var viewLiveShow: View
    /**
     * These views are internal rather than private, so code elsewhere in the same module can
     * update the ripple and the hour, minute and second fields.
     */
    internal lateinit var rippleLiveShow: RippleBackground
    private lateinit var textLiveShowTitle: TextView
    private lateinit var textLiveShowPrice: TextView
    internal lateinit var textTimerSec: TextView
    internal lateinit var textTimerMin: TextView
    internal lateinit var textTimerHour: TextView
    private lateinit var buttonJoinGame: Button
    /**
     * Created at most once while null in showBattle; showLoginPrompt cancels it and sets it back
     * to null so a later showBattle starts a fresh one.
     */
    private var liveShowTimer: CountDownTimer? = null
    /**
     * Makes the scroll to the top happen once per showBattle streak; it is reset in onPause and
     * showLoginPrompt.
     */
    private var scrolledToTop = false

    @Inject
    lateinit var homePresenter: GameTimerPresenter

    /**
     * Set when a words or trivia game activity is started and returned by isOffline; nothing in
     * this class sets it back to false.
     */
    private var gameLaunched = false
    /**
     * Balance value of the first balance entry with type 1, or 0 when there is none; refreshed on
     * every showProfile.
     */
    private var prizeAmount: Long = 0

    /**
     * The dialog most recently created for a type 0 reward; the refreshing and empty-state
     * callbacks act on it through safe calls, so they do nothing before the first such reward.
     */
    private var liveShowDialog: ClaimRewardDialog? = null
    /**
     * The dialog most recently created for type 1 rewards; removeBattle forwards ids to it and
     * does nothing while it is null.
     */
    private var rewardsDialog: ClaimMiniGameRewardDialog? = null
    /**
     * Taken from the profile's mini-game data and opened when a mini-game item is clicked; it
     * stays empty until showProfile has run.
     */
    private var miniGamesUrl = ""

    /**
     * Holds the delayed live-show subscriptions; clear() disposes them but keeps the container
     * usable, so showBattle can add more after onPause.
     */
    private val disposables = CompositeDisposable()

    /**
     * The section list from the previous showInstances call; only its size is compared, so it
     * decides whether views are inflated again or rebound.
     */
    private val currentSections: MutableList<HomeItem> = mutableListOf()

    companion object {

        fun newInstance(): HomeFragment {
            return HomeFragment()
        }
    }

    override fun getScreenName(): String {
        return "F.HO"
    }

    override fun getScreenEventName(): String {
        return "home"
    }

    override fun getContentLayoutId(): Int {
        return R.layout.fragment_home
    }

    /**
     * Example: with three sections shown and four arriving, every child is removed and four views
     * are inflated in order; with three arriving, the existing views are updated in place. Because
     * onStart clears currentSections, the first non-empty list after a restart always inflates
     * again.
     */
    override fun showInstances(homePageData: List<HomeItem>) {
        // Sections are inflated again when their count changes, otherwise the existing views are rebound
        if (currentSections.size != homePageData.size) {
            rvHome.removeAllViews()
        }

        // A sectionViewType not listed below adds no view and binds nothing, so that section is
        // silently skipped.
        for (i in 0 until homePageData.size) {
            val item = homePageData[i]
            when (item.sectionViewType) {
                10 -> {
                    if (currentSections.size != homePageData.size) {
                        val view = createMiniGameSpecialView(item, i)
                        rvHome.addView(view)
                    } else {
                        bindMiniGameSpecialSection(item)
                    }
                }
                20 -> {
                    if (currentSections.size != homePageData.size) {
                        val view = createMiniGamePromotionView(item, i)
                        rvHome.addView(view)
                    } else {
                        bindMiniGamePromotionSection(item)
                    }
                }
                30 -> {
                    if (currentSections.size != homePageData.size) {
                        val view = createMiniGameNormalView(item, i)
                        rvHome.addView(view)
                    } else {
                        bindMiniGameNormalSection(item)
                    }
                }
                40 -> {
                    if (currentSections.size != homePageData.size) {
                        val view = createMiniGameExpiredView(item, i)
                        rvHome.addView(view)
                    } else {
                        bindMiniGameExpiredSection(item)
                    }
                }
                50 -> {
                    if (currentSections.size != homePageData.size) {
                        val view = createLiveGameShowView(item, i)
                        rvHome.addView(view)
                    } else {
                        bindLiveGameSection(item)
                    }
                }
                60 -> {
                    if (currentSections.size != homePageData.size) {
                        val view = createStreakView(item, i)
                        rvHome.addView(view)
                    } else {
                        bindStreakSection(item)
                    }
                }
                70 -> {
                    if (currentSections.size != homePageData.size) {
                        val view = createBattleView(item, i)
                        rvHome.addView(view)
                    } else {
                        bindBattleSection(item, i)
                    }
                }
            }
        }


        // Stored only after the loop, because every branch above compares against the old size
        // while iterating.
        currentSections.clear()
        currentSections.addAll(homePageData)

    }

    /**
     * findViewById searches the whole container and returns the first match, so this rebind path
     * reaches the first battle section only.
     */
    private fun bindBattleSection(item: HomeItem, sectionIndex: Int) {
        val textTitle = rvHome.findViewById<AppCompatTextView>(R.id.text_battle_title)
        val textDescription = rvHome.findViewById<AppCompatTextView>(R.id.text_battle_description)
        val buttonBattle = rvHome.findViewById<Button>(R.id.btn_battle)
        val textBadge = rvHome.findViewById<TextView>(R.id.text_battle_badge)
        val cardBattle = rvHome.findViewById<CardView>(R.id.card_battle)

        // Precondition: the section has at least one item and the first one is a HomeBattleInfo;
        // otherwise the index or the cast throws.
        val battle = item.sectionItems[0] as HomeBattleInfo

        textTitle.text = battle.title
        textDescription.text = battle.description
        buttonBattle.text = battle.buttonText

        // The badge shows only for a notification count above zero; zero or negative hides it and
        // frees its space.
        if (battle.notification > 0) {
            textBadge.visibility = View.VISIBLE
        } else {
            textBadge.visibility = View.GONE
        }

        // Rebinding replaces the listeners set in createBattleView with these other listener
        // classes.
        cardBattle.setOnClickListener(BattleHomeClickListener(this, sectionIndex, battle))
        buttonBattle.setOnClickListener(BattleHomeFallbackClickListener(this, sectionIndex, battle))
    }

    override fun showEmptyState() {
        liveShowDialog?.dismiss()
    }

    override fun showRefreshing() {
        liveShowDialog?.showButton()
    }

    override fun hideRefreshing() {
        liveShowDialog?.showProgress()
    }

    /**
     * Hides the live-show banner and ripple, drops any pending delayed callback, cancels and
     * forgets the countdown and stops the ripple, so the next showBattle starts again from a clean
     * state.
     */
    override fun showLoginPrompt() {
        viewLiveShow.visibility = View.GONE
        rippleLiveShow.visibility = View.GONE
        scrolledToTop = false
        disposables.clear()
        liveShowTimer?.cancel()
        liveShowTimer = null
        rippleLiveShow.stopRippleAnimation()
    }

    override fun showWordsPanel(gameConfig: GameConfig?) {
        // Recorded before the launch so isOffline reports true from now on.
        gameLaunched = true
        val intent = Intent(requireContext(), WordsActivity::class.java).apply {
            putExtra("game_config", gameConfig)
        }
        startActivity(intent)
    }

    override fun showTriviaPanel(gameConfig: GameConfig?) {
        gameLaunched = true
        val intent = Intent(requireContext(), TriviaActivity::class.java).apply {
            putExtra("game_config", gameConfig)
        }
        startActivity(intent)
    }

    override fun onAttach(context: Context?) {
        // Injection has to come before super.onAttach, so homePresenter is set before any later
        // callback in this fragment uses it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The presenter gets the view before the view fields below are assigned, so presenter code
        // that runs right away must not reach for these lateinit views.
        homePresenter.attachView(this)
        imageInstagram = view.findViewById(R.id.image_instagram)
        imageTwitter = view.findViewById(R.id.image_twitter)
        textFooterContactUs = view.findViewById(R.id.text_footer_contact_us)
        textFooterFAQ = view.findViewById(R.id.text_footer_faq)
        viewLiveShow = view.findViewById(R.id.view_live_show)
        rippleLiveShow = view.findViewById(R.id.ripple_live_show)
        textLiveShowTitle = view.findViewById(R.id.text_home_live_view_title)
        textLiveShowPrice = view.findViewById(R.id.text_home_live_view_prize)
        textTimerSec = view.findViewById(R.id.text_home_live_view_timer_second)
        textTimerMin = view.findViewById(R.id.text_home_live_view_timer_minute)
        textTimerHour = view.findViewById(R.id.text_home_live_view_timer_hour)
        buttonJoinGame = view.findViewById(R.id.button_home_live_view_play)
        rvHome = view.findViewById(R.id.rv_home)
        scrollView = view.findViewById(R.id.scroll_view_home)
        hidePageTitle()
        hideBackButton()
        // One listener object serves all four footer views, and it receives the fragment to work
        // with.
        val footerClick = FooterClickListener(this)
        imageTwitter.setOnClickListener(footerClick)
        imageInstagram.setOnClickListener(footerClick)
        textFooterContactUs.setOnClickListener(footerClick)
        textFooterFAQ.setOnClickListener(footerClick)
    }

    /**
     * Called from section click listeners; isRunning selects both the analytics code and the extra
     * placed into the dispatched bundle.
     */
    fun openGameClub(isRunning: Boolean, id: Int, sectionIndex: Int) {
        SoundPlayer.getInstance().playClick()
        // 40 is logged for a running game club and 50 otherwise, together with the item id and
        // section position.
        AnalyticsManager.getInstance().logMiniGamesShowMore(if (isRunning) 40 else 50, id, sectionIndex)
        // A throwaway GameClubFragment supplies the tag; the action is dispatched only when no
        // fragment with that tag is already in the fragment manager, which prevents opening a
        // second copy.
        if (fragmentManager?.findFragmentByTag(GameClubFragment().getScreenName()) == null) {
            ActionManager.getInstanceLazy().dispatch(Action(ActionType.HOME_GAME_CLUB, Bundle().apply { putBoolean("mini_game_is_running", isRunning) }))
        }
    }

    override fun removeBattle(id: Long) {
        rewardsDialog?.selectReward(id)
    }

    override fun showProfile(profile: Profile) {
        // Example: balances of type 0 with value 5 and type 1 with value 20 give 20; with no type
        // 1 entry the result is 0.
        prizeAmount = profile.balance.firstOrNull { it.type == 1 }?.value ?: 0L
        val miniGames = profile.miniGames
        miniGamesUrl = miniGames.url
        // Asks the toolbar to update its data, with no payload, each time a profile arrives.
        ActionManager.getInstanceLazy().dispatch(Action(ActionType.TOOLBAR_SET_DATA, null))
        if (profile.rewards.isNotEmpty()) {
            // All type 1 rewards go into one new dialog; each showProfile builds a fresh dialog
            // object and replaces the field.
            if (profile.rewards.any { it.type == 1 }) {
                rewardsDialog = ClaimMiniGameRewardDialog()
                rewardsDialog?.listener = this
                rewardsDialog?.setRewards(profile.rewards.filter { it.type == 1 }.toMutableList())
                (fragmentManager?.findFragmentByTag(rewardsDialog?.dialogName) as? AppCompatDialogFragment)?.dismiss()
                rewardsDialog?.show(fragmentManager, rewardsDialog?.dialogName)
            }
            // Only the first type 0 reward is shown; any further type 0 rewards in the same
            // profile are ignored.
            if (profile.rewards.any { it.type == 0 }) {
                val reward = profile.rewards.firstOrNull { it.type == 0 }
                if (reward != null) {
                    liveShowDialog = ClaimRewardDialog.newInstance(reward.title, reward.description, reward.buttonText, reward.id)

                    liveShowDialog?.listener = this
                    (fragmentManager?.findFragmentByTag(liveShowDialog?.dialogName) as? AppCompatDialogFragment)?.dismiss()

                    liveShowDialog?.show(fragmentManager, liveShowDialog?.dialogName)
                }
            }
        }
        // Requests a refresh for the screen tagged with the ExtraLifeFragment screen name, once
        // per profile, whether or not rewards were present.
        ActionManager.getInstanceLazy().dispatch(Action(ActionType.REFRESH, Bundle().apply { putString("refresh_tag", ExtraLifeFragment().getScreenName()) }))
    }


    override fun showBattle(gameInfo: GameInfo) {
        // The page scrolls to the top only on the first showBattle after a pause or a login
        // prompt, not on every update.
        if (!scrolledToTop) {
            scrollView.smoothScrollTo(0, 0)
            scrolledToTop = true
        }

        // Emits once after 3500 ms, then runs the consumer on the main thread; each showBattle
        // adds another such timer, and onPause or showLoginPrompt drops those not yet fired.
        disposables.add(Observable.timer(3500L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ShowTimerConsumer(this)))

        viewLiveShow.visibility = View.VISIBLE
        val headline = gameInfo.headline
        textLiveShowTitle.text = headline.title
        textLiveShowPrice.text = headline.price
        // An existing countdown is kept across repeated updates, so it is not restarted by every
        // new game info.
        if (liveShowTimer == null) {
            liveShowTimer = GameCountDownTimer(this, 600000, 1000).start()
        }

        // Replaced on every call, so the join button always acts on the latest game info.
        buttonJoinGame.setOnClickListener(GameInfoClickListener(this, gameInfo))
    }

    override fun onDestroyView() {
        // The presenter is released before the view hierarchy goes away, and a new attachView
        // happens in the next onViewCreated.
        homePresenter.release()
        super.onDestroyView()
    }

    override fun isLoading(): Boolean {
        return AppUtils.isVpnActive(requireContext())
    }

    /**
     * Pending delayed callbacks are dropped and the scroll flag reset, so the live show scrolls to
     * the top again after coming back.
     */
    override fun onPause() {
        homePresenter.pause()
        disposables.clear()
        scrolledToTop = false
        super.onPause()
    }

    override fun isOffline(): Boolean {
        return gameLaunched
    }

    override fun shouldTrackScreen(): Boolean {
        return false
    }

    /**
     * The presenter starts after super.onResume, and onPause pauses it again, so the two calls
     * come in pairs.
     */
    override fun onResume() {
        super.onResume()
        homePresenter.start()
    }

    /**
     * Clearing the recorded sections forces the next non-empty showInstances to inflate every
     * section again instead of rebinding.
     */
    override fun onStart() {
        super.onStart()
        homePresenter.finishGame()
        currentSections.clear()
    }

    /**
     * Forwards the reward choice from the mini-game reward dialog to the presenter unchanged.
     */
    override fun onMiniGameClick(id: Long, sectionIndex: Int) {
        homePresenter.updateTimer(id, sectionIndex)
    }

    /**
     * Logs the claim click, then passes the reward id on to the presenter.
     */
    override fun onActionClick(id: Long) {
        AnalyticsManager.getInstance().logForceupdateClaimClicked()
        homePresenter.removeBattle(id)
    }

    // Every reward is claimed and the dialog closed: the profile and balances are loaded again.
    override fun onClose() {
        homePresenter.stopTimer()
    }

    override fun onInviteClicked() {
        SoundPlayer.getInstance().playClick()
        ActionManager.getInstanceLazy().dispatch(Action(ActionType.HOME_INVITE_FRIENDS, null))
    }

    override fun onItemClicked(miniGameInstance: MiniGameInstance, index: Int, sectionIndex: Int) {
        SoundPlayer.getInstance().playClick()
        // Remaining time is (timestamp / 1000000 - now in ms) / 1000 with integer division; a
        // difference of 65500 gives 65, and a past timestamp gives a negative value. The position
        // is logged as text, for example "(2,0)" for item 2 in section 0.
        AnalyticsManager.getInstance().logMiniGamesInfoVisited(miniGameInstance.title, miniGameInstance.isPromoted, miniGameInstance.isSpecial, miniGameInstance.state,
                miniGameInstance.prize, miniGameInstance.players.toLong(), (miniGameInstance.timestamp/1000000 - System.currentTimeMillis()) / 1000,miniGameInstance.id,
                "(" + index + "," + sectionIndex + ")",getScreenName())
        // On KitKat (API 19) and newer the mini-game page opens in WebGameActivity; on older
        // versions only an information dialog is shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            i.a.a.a.d_2.a().g(miniGamesUrl)
            WebGameActivity.start(activity!!, miniGamesUrl, homePresenter.title, miniGameInstance)
        } else {
            // A cancellable dialog with one secondary button; its click comes back to
            // onSecondaryClick because this fragment implements that listener.
            val builder = GeneralDialog.Builder().apply {
                setCancelable(true)
                setDrawableRes(R.drawable.svg_ic_vpn_off)
                setTitle(getString(R.string.update_title))
                setDescription(getString(R.string.update_os_version))
                setSecondaryTitle(getString(R.string.understood))
            }.build()

            builder.show(fragmentManager, null)
        }
    }

    override fun onItemClicked(gameInfo: GameInfo, index: Int, sectionIndex: Int) {
        SoundPlayer.getInstance().playClick()
        AnalyticsManager.getInstance().logHomeShowInfoVisited(gameInfo.mode,gameInfo.type,"(" + index + "," + sectionIndex + ")")
        // The link is the callback URL with the headline price as the type parameter and the
        // headline time as the time parameter, and the headline title is sent along as the
        // question.
        ActionManager.getInstanceLazy().dispatch(Action(ActionType.HOME_OPEN_WEB_LINK, Bundle().apply {
            putString("uri", "${gameInfo.callbackUrl}?type=${gameInfo.headline.price}&time=${gameInfo.headline.time}")
            putString("question", gameInfo.headline.title)
        }))
    }

    override fun onSecondaryClick(dialog: GeneralDialog) {
        ActionManager.getInstanceLazy().dispatch(Action(ActionType.HOME_LOG_OUT, null))
    }

    override fun onTitleChanged(title: String?) {
        i.a.a.a.d_2.a().i("Refresh Action Received on HomeFragment. Tag=$title")
        // A null tag or one that differs from this screen's name is ignored; a match makes the
        // presenter run finishGame again.
        if (title != null && title == getScreenName()) {
            homePresenter.finishGame()
        }
    }

    /**
     * Streak items are handed to the invitation adapter, with this fragment as its listener and
     * the section index as its position, and shown in one sideways row.
     */
    @SuppressLint("InflateParams")
    private fun createStreakView(item: HomeItem, index: Int): View {
        // Inflated with no parent, so the layout root's own layout parameters are not applied;
        // addView in showInstances gives it default LinearLayout parameters.
        val view = layoutInflater.inflate(R.layout.layout_home_item_streak, null)
        val rvStreak = view.findViewById<RecyclerView>(R.id.rv_streak)
        val adapter = HomeStreakAdapter(this, index)
        adapter.setItems(item.sectionItems)
        rvStreak.layoutManager = GridLayoutManager(activity, 1, LinearLayoutManager.HORIZONTAL, false)
        rvStreak.adapter = adapter
        return view
    }

    @SuppressLint("InflateParams")
    private fun createMiniGameNormalView(item: HomeItem, index: Int): View {
        val view = layoutInflater.inflate(R.layout.layout_home_item_mini_game_normal, null)
        val textTitle = view.findViewById<TextView>(R.id.text_section_title_normal)
        val textViewMore = view.findViewById<TextView>(R.id.text_view_more_normal)
        val rvNormal = view.findViewById<RecyclerView>(R.id.rv_mini_game_normal)
        // The "view more" text of the normal section and the one of the expired section get
        // different listener classes, both with the section item and its index.
        textViewMore.setOnClickListener(ClickPlayAgainListener(this, item, index))
        textTitle.text = item.sectionTitle
        // Three spans with horizontal orientation give three rows that scroll sideways, the layout
        // of this section.
        rvNormal.layoutManager = GridLayoutManager(activity, 3, LinearLayoutManager.HORIZONTAL,
                false)
        val adapter = MiniGameNormalAdapter(this, index)
        adapter.setItems(item.sectionItems as MutableList<CountDownModel>)
        rvNormal.adapter = adapter
        // Tells the RecyclerView that its own size does not change with adapter content, so item
        // changes do not trigger a new layout of the list itself; the expired and live-show lists
        // do not set this.
        rvNormal.setHasFixedSize(true)
        return view
    }

    @SuppressLint("InflateParams")
    private fun createMiniGamePromotionView(item: HomeItem, index: Int): View {
        val view = layoutInflater.inflate(R.layout.layout_home_item_mini_game_promotion, null)
        val textTitle = view.findViewById<TextView>(R.id.text_section_title_promotion)
        val rvPromotion = view.findViewById<RecyclerView>(R.id.rv_mini_game_promotion)
        textTitle.text = item.sectionTitle
        // One span with horizontal orientation gives a single sideways row, the layout
        // of this section.
        rvPromotion.layoutManager = GridLayoutManager(activity, 1, LinearLayoutManager.HORIZONTAL, false)
        val adapter = MiniGamePromotionAdapter(this, index)
        adapter.setItems(item.sectionItems as MutableList<CountDownModel>)
        rvPromotion.adapter = adapter
        rvPromotion.setHasFixedSize(true)
        return view
    }

    @SuppressLint("InflateParams")
    private fun createMiniGameExpiredView(item: HomeItem, index: Int): View {
        val view = layoutInflater.inflate(R.layout.layout_home_item_mini_game_expired, null)
        val textTitle = view.findViewById<TextView>(R.id.text_section_title_expired)
        val textViewMore = view.findViewById<TextView>(R.id.text_view_more_expired)
        val rvExpired = view.findViewById<RecyclerView>(R.id.rv_mini_game_expired)
        textViewMore.setOnClickListener(ClickPlayListener(this, item, index))
        textTitle.text = item.sectionTitle
        // Three spans with horizontal orientation give three rows that scroll sideways, as in the
        // normal section.
        rvExpired.layoutManager = GridLayoutManager(activity, 3, LinearLayoutManager.HORIZONTAL, false)
        val adapter = MiniGameExpiredAdapter(this, index)
        adapter.updateItems(item.sectionItems as MutableList<MiniGameInstance>)
        rvExpired.adapter = adapter
        return view
    }

    @SuppressLint("InflateParams")
    private fun createMiniGameSpecialView(item: HomeItem, index: Int): View {
        val view = layoutInflater.inflate(R.layout.layout_home_item_mini_game_special, null)
        val rvSpecial = view.findViewById<RecyclerView>(R.id.rv_mini_game_special)
        val textTitle = view.findViewById<TextView>(R.id.text_title_special)
        // An empty title is made INVISIBLE rather than GONE, so its space stays and the list below
        // does not move up.
        if (item.sectionTitle.isNotEmpty()) {
            textTitle.visibility = View.VISIBLE
            textTitle.text = item.sectionTitle
        } else {
            textTitle.visibility = View.INVISIBLE
        }
        rvSpecial.layoutManager = GridLayoutManager(activity, 1, LinearLayoutManager.HORIZONTAL, false)
        val adapter = MiniGameSpecialAdapter(this, index)
        adapter.setItems(item.sectionItems as MutableList<CountDownModel>)
        rvSpecial.adapter = adapter
        rvSpecial.setHasFixedSize(true)
        return view
    }

    @SuppressLint("InflateParams")
    private fun createLiveGameShowView(item: HomeItem, index: Int): View {
        val view = layoutInflater.inflate(R.layout.layout_home_item_live_game_show, null)
        val rvLiveShow = view.findViewById<RecyclerView>(R.id.rv_live_game_show)
        val textTitle = view.findViewById<TextView>(R.id.text_section_title_live_show)
        textTitle.text = item.sectionTitle
        rvLiveShow.layoutManager = GridLayoutManager(activity, 1, LinearLayoutManager.HORIZONTAL, false)
        val adapter = LiveGameShowAdapter(this, index)
        adapter.updateItems(item.sectionItems as MutableList<GameInfo>)
        rvLiveShow.adapter = adapter
        return view
    }

    @SuppressLint("InflateParams")
    private fun createBattleView(item: HomeItem, index: Int): View {
        // The battle card is built from the first section item only; any further items in the
        // section are ignored.
        val view = layoutInflater.inflate(R.layout.layout_home_item_battle, null)
        val cardBattle = view.findViewById<CardView>(R.id.card_battle)
        val textTitle = view.findViewById<AppCompatTextView>(R.id.text_battle_title)
        val textDescription = view.findViewById<AppCompatTextView>(R.id.text_battle_description)
        val buttonBattle = view.findViewById<Button>(R.id.btn_battle)
        val textBadge = view.findViewById<TextView>(R.id.text_battle_badge)
        val battle = item.sectionItems[0] as HomeBattleInfo

        textTitle.text = battle.title
        textDescription.text = battle.description
        buttonBattle.text = battle.buttonText

        if (battle.notification > 0) {
            textBadge.visibility = View.VISIBLE
        } else {
            textBadge.visibility = View.GONE
        }

        // The card and the button each get their own listener class; bindBattleSection later
        // replaces both.
        cardBattle.setOnClickListener(BattleClickListener(this, index, battle))
        buttonBattle.setOnClickListener(HomeBattleClickListener(this, index, battle))
        return view
    }


    /**
     * Each bind method needs an earlier create call for the same section type, because it casts
     * the adapter that create attached; it finds views by id in the whole container, so only the
     * first section of each type is updated.
     */
    private fun bindLiveGameSection(item: HomeItem) {
        val rvLiveShow = rvHome.findViewById<RecyclerView>(R.id.rv_live_game_show)
        val textTitle = rvHome.findViewById<TextView>(R.id.text_section_title_live_show)
        textTitle.text = item.sectionTitle
        val adapter = rvLiveShow.adapter as LiveGameShowAdapter
        adapter.updateItems(item.sectionItems as MutableList<GameInfo>)
    }

    private fun bindMiniGameSpecialSection(item: HomeItem) {
        val rvSpecial = rvHome.findViewById<RecyclerView>(R.id.rv_mini_game_special)
        val textTitle = rvHome.findViewById<TextView>(R.id.text_title_special)
        if (item.sectionTitle.isNotEmpty()) {
            textTitle.visibility = View.VISIBLE
            textTitle.text = item.sectionTitle
        } else {
            textTitle.visibility = View.INVISIBLE
        }
        // Assumes this RecyclerView still has the adapter from createMiniGameSpecialView; any
        // other adapter, or none, makes the cast throw.
        val adapter = rvSpecial.adapter as MiniGameSpecialAdapter
        adapter.setItems(item.sectionItems as MutableList<CountDownModel>)
    }

    private fun bindMiniGamePromotionSection(item: HomeItem) {
        val textTitle = rvHome.findViewById<TextView>(R.id.text_section_title_promotion)
        val rvPromotion = rvHome.findViewById<RecyclerView>(R.id.rv_mini_game_promotion)
        textTitle.text = item.sectionTitle
        val adapter = rvPromotion.adapter as MiniGamePromotionAdapter
        adapter.setItems(item.sectionItems as MutableList<CountDownModel>)
    }

    private fun bindMiniGameNormalSection(item: HomeItem) {
        val textTitle = rvHome.findViewById<TextView>(R.id.text_section_title_normal)
        val rvNormal = rvHome.findViewById<RecyclerView>(R.id.rv_mini_game_normal)
        textTitle.text = item.sectionTitle
        val adapter = rvNormal.adapter as MiniGameNormalAdapter
        adapter.setItems(item.sectionItems as MutableList<CountDownModel>)
    }

    private fun bindMiniGameExpiredSection(item: HomeItem) {
        val textTitle = rvHome.findViewById<TextView>(R.id.text_section_title_expired)
        val rvExpired = rvHome.findViewById<RecyclerView>(R.id.rv_mini_game_expired)
        textTitle.text = item.sectionTitle
        val adapter = rvExpired.adapter as MiniGameExpiredAdapter
        adapter.updateItems(item.sectionItems as MutableList<MiniGameInstance>)
    }

    /**
     * Unlike the other bind methods, it sets no title, since the streak layout shows none; only
     * the adapter's items are replaced.
     */
    private fun bindStreakSection(item: HomeItem) {
        val rvStreak = rvHome.findViewById<RecyclerView>(R.id.rv_streak)
        val adapter = rvStreak.adapter as HomeStreakAdapter
        adapter.setItems(item.sectionItems)
    }

}
