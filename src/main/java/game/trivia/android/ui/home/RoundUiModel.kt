package game.trivia.android.ui.home

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.ShareCompat
import com.oblaza.trivia.R
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import game.trivia.android.action.Action
import game.trivia.android.action.ActionType
import game.trivia.android.action.EventBusHolder
import game.trivia.android.analytics.AnalyticsManager
import game.trivia.android.analytics.DeepLink
import game.trivia.android.analytics.DeepLinkReceiver
import game.trivia.android.constants.SessionPreferences
import game.trivia.android.i.base.BaseFragment
import game.trivia.android.i.base.BaseToastActivity
import game.trivia.android.notifications.FirebaseTopicSubscriber
import game.trivia.android.ui.battle.battleactivity.BattleActivity
import game.trivia.android.ui.dialog.RatingDialog
import game.trivia.android.ui.home.cashout.CashoutFragment
import game.trivia.android.ui.home.dialogs.LeaderBoardFragment
import game.trivia.android.ui.home.gameclub.GameClubFragment
import game.trivia.android.ui.home.quiz.SettingsFragment
import game.trivia.android.ui.home.webview.WebViewActivity
import game.trivia.android.ui.registration.RegistrationActivity
import game.trivia.android.utils.AppUtils
import i.a.a.a.d_2
import javax.inject.Inject

/**
 * The home screen's base: it routes the home actions of the action bus to their screens, dialogs
 * and toolbar calls, asks for a rating once one is requested, and opens the deep link that the
 * splash hands over (or that a notification broadcasts). HomeActivity supplies the views.
 */
abstract class RoundUiModel : BaseToastActivity(), HasSupportFragmentInjector {

    @Inject
    lateinit var childInjector: DispatchingAndroidInjector<Fragment>

    @Inject
    lateinit var userManager: SessionPreferences

    @Inject
    lateinit var preferences: FirebaseTopicSubscriber

    private var ratingDialog: RatingDialog? = null

    private val deepLinkReceiver = DeepLinkReceiver { openDeepLink(it) }

    abstract fun setupViews()

    abstract fun bindUserInfo()

    abstract fun selectFirstTab()

    abstract fun setPlusVisible(visibility: Boolean)

    abstract fun animateCoins(addedValue: Int)

    /**
     * The session the toolbar and the rating prompt read and write.
     */
    fun getViewModel(): SessionPreferences = userManager

    override fun supportFragmentInjector(): AndroidInjector<Fragment> = childInjector

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, so restored fragments find their injector.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        // Without a session, registration comes first and nothing else runs.
        if (!userManager.isLoggedIn) {
            startActivity(Intent(this, RegistrationActivity::class.java))
            finish()
            return
        }
        setContentView(R.layout.activity_home)
        setupViews()
        bindUserInfo()
        preferences.subscribeDefaultTopics()
        deepLinkReceiver.register(this)
        intent.getParcelableExtra<DeepLink>("extra_deep_link")?.let { openDeepLink(it) }
    }

    override fun onResume() {
        super.onResume()
        // The screen in front takes the actions.
        EventBusHolder.getActionEventBus().setListener(ActionFunctionReference(this))
        showRatingIfNeeded()
    }

    override fun onDestroy() {
        deepLinkReceiver.unregister(this)
        super.onDestroy()
    }

    fun action(action: Action) {
        val data = action.data
        when (action.type) {
            ActionType.UNKNOWN -> AppUtils.showToast("Unknown Command", this, true)
            ActionType.REFRESH -> supportFragmentManager.fragments
                    .forEach { (it as? BaseFragment)?.onTitleChanged(data?.getString("refresh_tag")) }
            ActionType.HOME_INVITE_FRIENDS -> inviteFriends()
            ActionType.HOME_LEADER_BOARD -> showScreen(LeaderBoardFragment.newInstance())
            ActionType.HOME_EXTRA_LIFE -> selectFirstTab()
            ActionType.HOME_CASH_OUT -> showScreen(CashoutFragment.newInstance())
            ActionType.HOME_USER_SETTINGS -> showScreen(SettingsFragment.create())
            ActionType.HOME_GAME_CLUB -> showScreen(GameClubFragment.newInstance(data?.getBoolean("mini_game_is_running") ?: false))
            // Sent once the log-out is confirmed (settings) or the server no longer knows the session.
            ActionType.HOME_LOG_OUT -> logOut()
            ActionType.HOME_OPEN_WEB_LINK -> WebViewActivity.start(this, Uri.parse(data?.getString("uri") ?: ""),
                    data?.getString("question") ?: "", Color.BLACK, Color.WHITE)
            ActionType.HOME_OPEN_URI_INTENT -> openUri(data?.getString("uri") ?: "")
            ActionType.TOOLBAR_SET_DATA -> bindUserInfo()
            ActionType.TOOLBAR_ANIMATE_COIN -> animateCoins(data?.getInt("from_coin_value") ?: 0)
            ActionType.TOOLBAR_HAS_PLUS_ICON -> setPlusVisible(data?.getBoolean("has_plus_icon") ?: true)
            ActionType.BATTLE_HOME -> startActivity(Intent(this, BattleActivity::class.java))
            else -> d_2.a().j("Action $action is not handled at home")
        }
    }

    private fun openDeepLink(deepLink: DeepLink) {
        when (deepLink.action) {
            DeepLink.DeepLinkAction.OPEN_EXTRA_LIFE -> selectFirstTab()
            DeepLink.DeepLinkAction.OPEN_GAME_CLUB -> showScreen(GameClubFragment.newInstance(false))
        }
    }

    private fun openUri(uri: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
        if (intent.resolveActivity(packageManager) != null) startActivity(intent)
        else AppUtils.showToast(getString(R.string.update_toast_no_available_market), this, false)
    }

    /**
     * The session is cleared before tracking is updated, so tracking sees the logged-out user.
     */
    private fun logOut() {
        userManager.clearSession()
        AnalyticsManager.getInstance().applyConfig(userManager)
        finish()
        startActivity(Intent(this, RegistrationActivity::class.java))
    }

    private fun inviteFriends() {
        ShareCompat.IntentBuilder.from(this)
                .setType("text/plain")
                .setText(getString(R.string.invite_message, userManager.username))
                .startChooser()
    }

    /**
     * Screens slide in over the pages under their screen name, which HomeFragment looks for, and
     * go on the back stack, which HomeActivity pops on back.
     */
    private fun showScreen(screen: BaseFragment) {
        if (isFinishing || supportFragmentManager.isStateSaved) return
        supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.fragment_slide_in_top, R.anim.fragment_pop_nothing,
                        R.anim.fragment_pop_nothing, R.anim.fragment_slide_out_bottom)
                .add(R.id.container, screen, screen.getScreenName())
                .addToBackStack(screen.javaClass.simpleName)
                .commit()
    }

    /**
     * Shown while a rating is requested and none was given; dismissing it ends the request.
     */
    private fun showRatingIfNeeded() {
        if (!userManager.shouldShowRating || userManager.wasShownRating) return
        if (ratingDialog?.isAdded == true || isFinishing || supportFragmentManager.isStateSaved) return
        val dialog = RatingDialog()
        dialog.onRatingSubmitted = UpdateRatingHandler(this)
        ratingDialog = dialog
        dialog.showNow(supportFragmentManager, dialog.dialogName)
        dialog.dialog?.setOnDismissListener(OnDialogDismissListener(this))
    }
}
