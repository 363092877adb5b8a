/*
 * Drives the registration flow by swapping send-code, confirmation and sign-up screens in one
 * container in response to actions from ActionBus, and hands off to HomeActivity once registration
 * ends. Dagger injects the activity first, and the activity then injects each fragment it hosts.
 * The action handler picks the next screen and calls showScreen, which replaces the container's
 * fragment and manages the back stack. Leaving for home records the new-user flag for analytics
 * and tracking first.
 */
package com.oblaza.trivia.android.ui.registration

import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import com.crashlytics.android.Crashlytics
import com.oblaza.trivia.R
import com.oblaza.trivia.android.TriviaApplication
import com.oblaza.trivia.android.analytics.AnalyticsHub
import com.oblaza.trivia.android.session.UserSession
import com.oblaza.trivia.android.utils.AppUtils
import com.oblaza.trivia.android.ui.Action
import com.oblaza.trivia.android.ui.ActionBus
import com.oblaza.trivia.android.ui.ActionType
import com.oblaza.trivia.android.ui.base.BaseActivity
import com.oblaza.trivia.android.ui.base.ScreenFragment
import com.oblaza.trivia.android.ui.home.HomeActivity
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import javax.inject.Inject

class RegistrationActivity : BaseActivity(), HasSupportFragmentInjector {

    /**
     * Used only when leaving for home, to refresh user tracking.
     */
    @Inject
    lateinit var userSessionConfig: UserSession
    /**
     * Returned by supportFragmentInjector so the fragments hosted here can be injected.
     */
    @Inject
    lateinit var fragmentDispatchingAndroidInjector: DispatchingAndroidInjector<Fragment>

    private var currentFragment: ScreenFragment? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before super.onCreate, because fragments restored there may already
        // need their injector.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_registration)
        // On recreation the fragment manager restores the container itself, so the first screen is
        // added only on a fresh start.
        if (savedInstanceState == null) {
            // Without animation this screen gets no back-stack entry.
            showScreen(SendCodeFragment.newInstance(), false, false)
        }
    }

    override fun onResume() {
        super.onResume()
        ActionBus.instance.subscribe(::action)
    }

    private fun action(action: Action) {
        when (action.type) {
            ActionType.REGISTRATION_NAVIGATE_TO_SEND_CODE -> showScreen(SendCodeFragment.newInstance(), false)
            ActionType.REGISTRATION_NAVIGATE_TO_CONFIRMATION -> showScreen(ConfirmationFragment.newInstance(action.data), false)
            ActionType.REGISTRATION_NAVIGATE_TO_SIGN_UP -> showScreen(SignUpFragment.newInstance(), false)
            ActionType.REGISTRATION_NAVIGATE_HOME -> {
                (action.data?.getBoolean("is_new_user", false) ?: false).let { isNewUser ->
                    AnalyticsHub.instance.setNewUser(isNewUser)
                    TriviaApplication.updateUserTracking(this, userSessionConfig)
                }
                startActivity(Intent(this, HomeActivity::class.java))
                // Finishing keeps back from home from returning to registration.
                finish()
            }
            // Action types not listed here fall through with no effect.
            ActionType.UNKNOWN -> AppUtils.showToast("Unknown Command", this@RegistrationActivity, true)
        }
    }

    // When clearBackStack is false, the top back-stack entry is popped before the new screen is shown.
    private fun showScreen(screen: ScreenFragment, clearBackStack: Boolean, addAnimation: Boolean = true) {
        // Skips fragment transactions once the activity is closing.
        if (isFinishing) return

        val prev = currentFragment
        currentFragment = screen
        if (!clearBackStack) {
            // For example, going from send-code to confirmation finds zero entries and pops
            // nothing; going on to sign-up finds the confirmation entry and pops it first.
            if (supportFragmentManager.backStackEntryCount > 0) {
                try {
                    supportFragmentManager.popBackStack()
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }
        }
        val transaction = supportFragmentManager.beginTransaction()
        if (addAnimation) {
            transaction
                .setCustomAnimations(
                    R.anim.fragment_slide_in_left, R.anim.fragment_slide_out_right,
                    R.anim.fragment_pop_slide_in_right, R.anim.fragment_pop_slide_out_left
                )
                .replace(R.id.container, screen as Fragment)
                .addToBackStack(screen.javaClass.simpleName)
        } else {
            // This replacement adds no back-stack entry.
            transaction.replace(R.id.container, screen as Fragment)
        }
        transaction.commit()
    }

    override fun supportFragmentInjector(): AndroidInjector<Fragment> = fragmentDispatchingAndroidInjector

}
