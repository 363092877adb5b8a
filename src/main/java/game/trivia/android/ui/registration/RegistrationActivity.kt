/*
 * Hosts the registration flow as a series of fragments in one container. Actions from the action
 * event bus become fragment swaps or the move to HomeActivity. Dagger injects the activity and,
 * through the dispatching injector, its fragments. onResume sets an ActionFunctionReference as the
 * bus listener, so action only runs for actions delivered while that listener is set. showFragment
 * then replaces the container's content and, when animated, adds a back-stack entry.
 */
package game.trivia.android.ui.registration

import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import com.oblaza.trivia.R
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import game.trivia.android.analytics.AnalyticsManager
import game.trivia.android.constants.SessionPreferences
import game.trivia.android.ui.home.HomeActivity
import game.trivia.android.i.base.BaseToastActivity
import game.trivia.android.i.base.BaseFragment
import game.trivia.android.action.EventBusHolder
import game.trivia.android.action.ActionType
import game.trivia.android.action.Action
import i.a.a.a.d_2
import javax.inject.Inject

class RegistrationActivity : BaseToastActivity(), HasSupportFragmentInjector {

    @Inject
    lateinit var userSessionConfig: SessionPreferences

    @Inject
    lateinit var fragmentDispatchingAndroidInjector: DispatchingAndroidInjector<Fragment>

    override fun supportFragmentInjector(): AndroidInjector<Fragment> = fragmentDispatchingAndroidInjector

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so the injected fields exist before fragments
        // restored during that call ask for the injector.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_registration)
        // Only a fresh start adds the phone fragment, because after a restore the fragment manager
        // brings its fragment back. It is neither animated nor put on the back stack, so Back from
        // it leaves the activity.
        savedInstanceState ?: showFragment(PhoneRegistrationFragment.newInstance(), false)
    }

    override fun onResume() {
        super.onResume()
        // Set again on every resume, so the bus delivers to the current activity instance.
        EventBusHolder.getActionEventBus().setListener(ActionFunctionReference(this))
    }

    internal fun action(action: Action) {
        when (action.type) {
            ActionType.REGISTRATION_NAVIGATE_TO_SEND_CODE ->
                showFragment(PhoneRegistrationFragment.newInstance())
            ActionType.REGISTRATION_NAVIGATE_TO_CONFIRMATION ->
                showFragment(ConfirmationFragment.newInstance(action.data))
            ActionType.REGISTRATION_NAVIGATE_TO_SIGN_UP ->
                showFragment(RegistrationFragment.newInstance())
            ActionType.REGISTRATION_NAVIGATE_HOME -> {
                // Missing data or a missing key both count as an existing user, so no referrer is
                // logged in that case.
                val isNewUser = action.data?.getBoolean("is_new_user", false) ?: false
                // userReferrer was stored by RegistrationSuccessConsumer and is sent only for new
                // users.
                AnalyticsManager.getInstance()
                        .logLogin(isNewUser, if (isNewUser) userSessionConfig.userReferrer else null)

                startActivity(Intent(this, HomeActivity::class.java))
                // Finishing after starting home takes registration off the back stack, so Back
                // from home does not return here.
                finish()

            }
            else -> d_2.a()
                    .j("Action $action no supported in registration!")
        }
    }

    private fun showFragment(fragment: BaseFragment, animate: Boolean = true) {
        d_2.a().g("Transition to ${fragment.javaClass.simpleName}")
        // Skips the transaction when the activity is already finishing, for example when an action
        // arrives after the home navigation.
        if (isFinishing) return
        val f = supportFragmentManager.beginTransaction()

        if (animate) {
            f.setCustomAnimations(
                    R.anim.fragment_slide_in_left,
                    R.anim.fragment_slide_out_right,
                    R.anim.fragment_pop_slide_in_right,
                    R.anim.fragment_pop_slide_out_left)
            // Animated moves go on the back stack under the fragment's simple class name, so Back
            // pops to the previous step using the pop animations.
            f.replace(R.id.container, fragment)
            f.addToBackStack(fragment.javaClass.simpleName)
        } else {
            f.replace(R.id.container, fragment)
        }

        // commit only schedules the transaction; the fragment swap happens later on the main
        // thread.
        f.commit()
    }


}
