/*
 * Splash screen that loads the update config and routes onward. Each resume starts the logo
 * animation a second later and loads the config, handling the result no sooner than two seconds
 * after the load begins. An optional update shows a dialog and a mandatory one opens
 * UpdateActivity; otherwise logged-in users reach home with any deep link, and others reach
 * registration. A failed or slow load shows a no-internet dialog whose button or dismissal
 * retries.
 */
package game.trivia.android.ui.splash

import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.os.Handler
import android.support.v7.app.AppCompatActivity
import android.widget.ImageView
import android.widget.TextView
import com.oblaza.trivia.R
import dagger.android.AndroidInjection
import game.trivia.android.ResourceIds
import game.trivia.android.analytics.AnalyticsManager
import game.trivia.android.analytics.DeepLink
import game.trivia.android.constants.SessionPreferences
import game.trivia.android.ui.dialog.GeneralDialog
import game.trivia.android.ui.home.HomeActivity
import game.trivia.android.ui.registration.RegistrationActivity
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class SplashActivity : AppCompatActivity(), GeneralDialog.CombinedListener {
    /**
     * Created in onCreate and cleared, not disposed, in onPause, so each resume can add a new
     * load.
     */
    private lateinit var disposables: CompositeDisposable

    @Inject
    lateinit var userSessionConfig: SessionPreferences

    @Inject
    lateinit var repository: SplashRepository

    /**
     * Identity comparison with these fields is how the dialog callbacks tell the two dialogs
     * apart.
     */
    private var optionalUpdateDialog: GeneralDialog? = null
    private var noInternetDialog: GeneralDialog? = null

    private var deepLink: DeepLink? = null

    internal fun handleUpdate(result: UpdateModel) {
        // NONE navigates on at once and MANDATORY goes to UpdateActivity. The optional dialog is
        // not cancelable, so it is left through a button or a dismissal.
        if (result.action === UpdateType.OPTIONAL) {
            val builder = GeneralDialog.Builder()

            builder.setTitle(result.title)
            builder.setDrawableRes(R.drawable.svg_ic_optional_update)
            builder.setCancelable(false)
            builder.setDescription(result.description)
            builder.setPrimaryTitle(result.buttonText)
            builder.setSecondaryTitle(getString(R.string.extra_life_not_now))

            optionalUpdateDialog = builder.build()

            optionalUpdateDialog!!.show(supportFragmentManager, null)
        } else {
            navigateNext(result.action === UpdateType.MANDATORY)
        }
    }

    private fun getDeepLink(): DeepLink? {
        val intent = intent

        // Only ACTION_VIEW intents carrying data are parsed; any other start gives null.
        if (intent != null && intent.data != null && intent.action != null && intent.action == Intent.ACTION_VIEW) {
            return DeepLink.parse(intent.dataString, this)
        }

        return null
    }

    internal fun showNoInternetDialog() {
        val builder = GeneralDialog.Builder()
        builder.setTitle(getString(R.string.splash_dialog_no_internet_title))
        builder.setDescription(getString(R.string.splash_dialog_not_internet_description))
        builder.setSecondaryTitle(getString(R.string.splash_dialog_not_internet_button_text))
        builder.setDrawableRes(R.drawable.svg_ic_vpn_off)
        builder.setCancelable(false)

        noInternetDialog = builder.build()

        noInternetDialog!!.show(supportFragmentManager, null)
    }

    override fun onPrimaryClick(dialog: GeneralDialog) {
        if (dialog == optionalUpdateDialog) {
            // Choosing to update only opens the store; moving on needs the secondary button or a
            // dismissal.
            MarketLauncher.openStore(this)
        } else {
            i.a.a.a.d_2.a().j("How?!")
        }
    }

    override fun onDismissed(dialog: GeneralDialog) {
        if (dialog == optionalUpdateDialog) {
            navigateNext(false)
        } else if (dialog == noInternetDialog) {
            loadConfig()
        } else {
            // Reached when a dialog no longer held in a field is dismissed, for example after
            // onPause nulls them.
            i.a.a.a.d_2.a().g("Old dialog dismissed!")
        }
    }

    override fun onSecondaryClick(dialog: GeneralDialog) {
        if (dialog == optionalUpdateDialog) {
            navigateNext(false)
        } else if (dialog == noInternetDialog) {
            loadConfig()
        } else {
            i.a.a.a.d_2.a().j("How?!")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so the fields are set before anything restored
        // there can use them.
        AndroidInjection.inject(this)

        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_splash)

        disposables = CompositeDisposable()
        val tvAppVersion = findViewById<TextView>(ResourceIds.tv_app_version)
        tvAppVersion.text = getString(R.string.splash_app_version, "4.0.6-CB", 406.toString())
        deepLink = getDeepLink()
    }

    override fun onPause() {
        super.onPause()

        disposables.clear()

        // The fields are nulled before dismiss, so any onDismissed call that follows matches
        // neither dialog. It then lands in the final else branch rather than navigating or
        // reloading.
        val temp1 = optionalUpdateDialog
        val temp2 = noInternetDialog

        optionalUpdateDialog = null
        noInternetDialog = null

        temp1?.dismiss()
        temp2?.dismiss()
    }

    override fun onPostResume() {
        super.onPostResume()
        val imgSplashLogo = findViewById<ImageView>(ResourceIds.imgSplashLogo)
        val drawable = imgSplashLogo.drawable as AnimationDrawable

        // The animation and sound start one second after each resume, on the main thread's looper.
        Handler().postDelayed(SplashAnimationStarter(drawable), 1000)

        loadConfig()
    }

    /**
     * The second source only adds delay; SplashResultCombiner keeps the config. A config arriving
     * at 0.5 s is handled at 2 s, and one at 3 s at 3 s. None by 4 s fails through the repository
     * timeout and shows the no-internet dialog.
     */
    private fun loadConfig() {
        // The splash stays for at least two seconds, even when the config arrives earlier
        val source = Single.zip(repository.config, Single.just(this).delay(2L, TimeUnit.SECONDS), SplashResultCombiner)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SplashModelConsumer(this), SplashErrorConsumer(this))

        disposables.add(source)
    }

    override fun onStart() {
        super.onStart()

        AnalyticsManager.getInstance().trackScreen(this, "splash")
    }

    private fun navigateNext(isRequired: Boolean) {
        val intent: Intent

        if (isRequired) {
            intent = Intent(this, UpdateActivity::class.java)
        } else {
            if (userSessionConfig.isLoggedIn) {
                intent = Intent(this, HomeActivity::class.java)

                deepLink?.let {
                    intent.putExtra("extra_deep_link", it)
                }

                // CLEAR_TOP reuses a HomeActivity already in the task and removes activities above
                // it instead of stacking another.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            } else {
                intent = Intent(this, RegistrationActivity::class.java)
            }
        }

        startActivity(intent)
        // The splash always finishes after starting the next screen, so back does not return to
        // it.
        finish()
    }
}
