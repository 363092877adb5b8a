/*
 * Hosts the signed-in home area. It routes Actions from the shared ActionBus to fragment screens,
 * a share intent or a logout confirmation, and sends signed-out users back to registration.
 * onCreate must inject dependencies before userSessionConfig is read, then checks the session,
 * places the first HomeFragment and initializes AppInjector. On each resume it may offer a
 * RatingDialog, whose result can open a store chooser and is recorded in the UserSession.
 * showScreen swaps screens and by default clears the back stack first, so at most one pushed
 * screen sits above the home screen.
 */
package com.oblaza.trivia.android.ui.home

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.ShareCompat
import com.crashlytics.android.Crashlytics
import com.google.firebase.iid.FirebaseInstanceId
import com.oblaza.trivia.R
import com.oblaza.trivia.android.TriviaApplication
import com.oblaza.trivia.android.analytics.AnalyticsHub
import com.oblaza.trivia.android.session.UserSession
import com.oblaza.trivia.android.ui.Action
import com.oblaza.trivia.android.ui.ActionBus
import com.oblaza.trivia.android.ui.ActionType
import com.oblaza.trivia.android.ui.ConfirmDialog
import com.oblaza.trivia.android.ui.RatingDialog
import com.oblaza.trivia.android.ui.base.BaseActivity
import com.oblaza.trivia.android.ui.base.ScreenFragment
import com.oblaza.trivia.android.ui.home.about.AboutFragment
import com.oblaza.trivia.android.ui.home.cashout.CashOutFragment
import com.oblaza.trivia.android.ui.home.extralife.ExtraLifeFragment
import com.oblaza.trivia.android.ui.home.leaderboard.LeaderboardFragment
import com.oblaza.trivia.android.ui.registration.RegistrationActivity
import com.oblaza.trivia.android.util.AppInjector
import com.oblaza.trivia.android.util.AppUtils
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import javax.inject.Inject

class HomeActivity : BaseActivity(), ConfirmDialog.DialogActionListener, HasSupportFragmentInjector {
    /**
     * Created lazily on the first resume that needs it and reused after that, so listeners are
     * attached only once.
     */
    private var ratingDialog: RatingDialog? = null
    /**
     * Set by showScreen to the most recently shown screen.
     */
    private var currentScreen: ScreenFragment? = null

    /**
     * Supplied by AndroidInjection.inject in onCreate. It must not be read before that call.
     */
    @Inject
    lateinit var userSessionConfig: UserSession

    /**
     * Returned from supportFragmentInjector so that the hosted fragments can be injected.
     */
    @Inject
    lateinit var fragmentDispatchingAndroidInjector: DispatchingAndroidInjector<Fragment>


    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so injected fields are ready before any restored
        // fragments attach.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        // Subscribes before the session check, so the subscription exists even when the activity
        // finishes right away.
        ActionBus.getInstance().subscribe(this::action)
        setContentView(R.layout.activity_home)
        // Signed-out users are sent to registration. The early return skips fragment setup and
        // AppInjector for this finishing instance.
        if (!userSessionConfig.isLoggedIn()) {
            startActivity(Intent(this, RegistrationActivity::class.java))
            finish()
            return
        }


        // After a recreation the restored fragment is already in the container, so a second
        // HomeFragment is added only on a fresh start. It is not put on the back stack, so Back
        // never empties the container.
        if (supportFragmentManager.findFragmentById(R.id.container) == null) {
            showScreen(HomeFragment.newInstance(), addToBackStack = false)
        }

        AppInjector.initialize(this)

        // Log notification target Id.
        val instanceId = FirebaseInstanceId.getInstance()
        org.a.a.a.c.a().c("Notification InstanceID: " + instanceId.d())
    }

    override fun onResume() {
        super.onResume()
        showRatingIfNeeded()
    }

    /**
     * Gives up at the first failed condition: rating not requested, already rated, or the activity
     * finishing.
     */
    private fun showRatingIfNeeded() {
        if (!userSessionConfig.isRatingRequested()) {
            return
        }
        if (userSessionConfig.isRated()) {
            return
        }
        if (ratingDialog == null) {
            createRatingDialog()
        }
        if (ratingDialog != null && ratingDialog!!.x()) {
            return
        }

        if (isFinishing || supportFragmentManager.f()) {
            return
        }
        try {
            if (ratingDialog != null) {
                ratingDialog!!.b(supportFragmentManager, null)
            }
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
            org.a.a.a.c.a().b(ex.message)
        }

    }

    private fun createRatingDialog() {
        ratingDialog = RatingDialog()
        ratingDialog?.setOnRatedListener { _, rating ->
            AnalyticsHub.getInstance().logRating(rating.toInt())
            // Only ratings of 4 or 5 go to the store. Every rating, high or low, marks the user as
            // rated.
            if (rating > 3) {
                // 1. Goto store.
                val goToMarket = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + this.packageName))
                // 2. Add a check if the intent will resolve to an intent handler
                if (goToMarket.resolveActivity(packageManager) != null) {
                    // The check above makes a missing handler unlikely. This catch still covers a
                    // store that goes away between that check and the launch.
                    try {
                        startActivity(Intent.createChooser(goToMarket, getString(R.string.please_choose_where_to_update)))
                    } catch (exp: ActivityNotFoundException) {
                        AppUtils.showToast(getString(R.string.update_toast_no_available_market), this, false)
                        org.a.a.a.c.a().b(exp.message)
                    }

                } else {
                    // No Android Market is available!
                    AppUtils.showToast(getString(R.string.update_toast_no_available_market), this, false)
                    org.a.a.a.c.a().b("No Android Market (Google Play, Cafe Bazaar, Myket, ...) is Available!")
                }
            }
            userSessionConfig.setRated(true)
        }

        // The dismiss listener clears the rating request in the session, so later resumes stop
        // offering the dialog.
        if (ratingDialog?.d() != null) {
            ratingDialog!!.d()!!.setOnDismissListener { userSessionConfig.setRatingRequested(false) }
        }
    }


    // region DISPATCH ACTIONs

    private fun action(action: Action) {
        // Unhandled types fall into the empty else branch and are ignored. FRIENDS, SET_REMINDER
        // and USER_SETTINGS only show a toast.
        when (action.type) {
            ActionType.UNKNOWN -> AppUtils.showToast("Unknown Command", this, true)
            ActionType.HOME_LEADER_BOARD -> showScreen(LeaderboardFragment.newInstance())
            ActionType.HOME_INVITE_FRIENDS -> inviteFriends()
            ActionType.HOME_EXTRA_LIFE -> showScreen(ExtraLifeFragment.newInstance())
            ActionType.HOME_ABOUT -> showScreen(AboutFragment.newInstance())
            ActionType.HOME_FRIENDS -> AppUtils.showToast("Not action provided for " + action.type + " yet :)", this, true)
            ActionType.HOME_SET_REMINDER -> AppUtils.showToast("Not action provided for " + action.type + " yet :)", this, true)
            ActionType.HOME_CASH_OUT -> showScreen(CashOutFragment.newInstance())
            ActionType.HOME_USER_SETTINGS -> AppUtils.showToast("Not action provided for " + action.type + " yet :)", this, true)
            // Uses the two-button dialog style. Confirming comes back through onLogoutConfirmed.
            ActionType.HOME_LOG_OUT -> ConfirmDialog.ConfirmDialogBuilder()
                    .style(ConfirmDialog.DialogStyle.duo)
                    .title(getString(R.string.logout_from_account))
                    .description(getString(R.string.do_you_wanna_logout))
                    .firstButtonText(getString(R.string.prompt_cancel))
                    .secondButtonText(getString(R.string.prompt_yes))
                    .icon(R.drawable.svg_ic_dialog_logout)
                    .build().a(supportFragmentManager, null)
            else -> {
            }
        }
    }

    /**
     * Clears the session before updating tracking, so tracking gets the signed-out state. Then it
     * closes the home area and opens registration.
     */
    override fun onLogoutConfirmed(dialog: ConfirmDialog) {
        userSessionConfig.clearSession()
        TriviaApplication.updateUserTracking(this, userSessionConfig)
        finish()
        startActivity(Intent(this, RegistrationActivity::class.java))
    }

    /**
     * Shares a plain-text message that contains the user's invite code.
     */
    private fun inviteFriends() {
        ShareCompat.IntentBuilder.from(this)
                .a("text/plain")
                .a(getString(R.string.invite_message, userSessionConfig.getInviteCode()) as CharSequence)
                .c()
    }


    /**
     * Defaults give the menu behavior: clear any pushed screens, then push the new one. For
     * example, opening About from Leaderboard pops Leaderboard first, so Back returns straight to
     * home.
     */
    private fun showScreen(screen: ScreenFragment, cleanBackStack: Boolean = true, addToBackStack: Boolean = true) {
        val previousScreen = currentScreen
        currentScreen = screen
        if (cleanBackStack) {
            if (supportFragmentManager.backStackEntryCount > 0) {
                // With a null name and POP_BACK_STACK_INCLUSIVE, every back stack entry is popped.
                supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            }
        }

        val transaction = supportFragmentManager.beginTransaction()

        // Pushed screens slide in from the top and leave toward the bottom when popped. Each entry
        // is named after the screen's class.
        if (addToBackStack) {
            transaction.setCustomAnimations(R.anim.fragment_slide_in_top, R.anim.fragment_pop_nothing, R.anim.fragment_pop_nothing, R.anim.fragment_slide_out_bottom)
                    .a(R.id.container, screen)
                    .addToBackStack(screen.javaClass.simpleName)
        } else {
            transaction.a(R.id.container, screen)
        }

        transaction.d()
    }

    /**
     * Required by HasSupportFragmentInjector.
     */
    override fun supportFragmentInjector(): AndroidInjector<Fragment> {
        return fragmentDispatchingAndroidInjector
    }

    // endregion
}
