/*
 * Shows the splash screen, animates its logo and picks the next screen. After at least two seconds
 * and an update check against a fixed endpoint, it opens the update screen, the home screen for a
 * logged-in user, or registration, and then finishes itself. The timed path in onResume and the
 * retry from the confirm dialog both go through checkForUpdate. Their subscriptions share one
 * CompositeDisposable, which onPause clears, so pending navigation is dropped while the screen is
 * in the background and started again on the next onResume.
 */
package com.oblaza.trivia.android.ui

import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.widget.ImageView
import android.widget.TextView
import com.crashlytics.android.Crashlytics
import com.oblaza.trivia.R
import com.oblaza.trivia.android.session.UserSession
import com.oblaza.trivia.android.ui.home.HomeActivity
import com.oblaza.trivia.android.ui.registration.RegistrationActivity
import com.oblaza.trivia.android.ui.update.UpdateActivity
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.URL
import java.util.concurrent.TimeUnit
import org.json.JSONObject

class SplashActivity : AppCompatActivity(), ConfirmDialog.Listener, ConfirmDialog.CancelListener {

    /**
     * Retry path from the dialog. It runs the update check again without the two-second delay and
     * picks the target the same way onResume does. The Intent starts as RegistrationActivity and
     * setClass only redirects it for a required update or a logged-in user.
     */
    override fun onDialogConfirmed(dialog: ConfirmDialog) {
        compositeDisposable.add(checkForUpdate(updateUrl)
                .subscribeOn(Schedulers.b())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ requiresUpdate ->
                    val intent = Intent(this@SplashActivity, RegistrationActivity::class.java)
                    if (requiresUpdate) {
                        intent.setClass(this@SplashActivity, UpdateActivity::class.java)
                    } else if (UserSession(this@SplashActivity).isLoggedIn()) {
                        intent.setClass(this@SplashActivity, HomeActivity::class.java)
                        // CLEAR_TOP is added only when the target is HomeActivity, not for the
                        // update or registration targets.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    }

                    startActivity(intent)
                    finish()

                }, {
                    // checkForUpdate already turns its own errors into false, so this handler runs
                    // only for failures after the check, such as in UserSession.
                    showNoInternetDialog()
                })
        )
    }

    /**
     * Backs out of the activity unless it is already finishing. Any exception from that is sent to
     * Crashlytics instead of crashing the splash.
     */
    override fun onDialogCancelled(dialog: ConfirmDialog) {
        try {
            if (!isFinishing) {
                onBackPressed()
            }
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
    }

    /**
     * The last path segment is the same number that onCreate shows as the build number.
     */
    private val updateUrl = "https://api.trivia.example/v2/updates/trivia/34"
    /**
     * Created in onCreate. Because it is lateinit, onResume and onPause rely on onCreate having
     * run first.
     */
    private lateinit var compositeDisposable: CompositeDisposable


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        compositeDisposable = CompositeDisposable()

        val tvAppVersion = findViewById<TextView>(R.id.tv_app_version)
        tvAppVersion.text = this.getString(R.string.splash_app_version, "1.2.4", 34.toString())
    }

    override fun onResume() {
        super.onResume()
        // The frame animation starts 200 ms after onResume rather than at once. The logo drawable
        // must be an AnimationDrawable, or the cast throws inside the posted block.
        findViewById<ImageView>(R.id.imgSplashLogo).postDelayed({
            val background = findViewById<ImageView>(R.id.imgSplashLogo).drawable as AnimationDrawable
            background.start()
        }, 200)

        // The splash is shown for at least two seconds while the update check runs.
        compositeDisposable.add(Single.zip<Intent, Boolean, Intent>(
                Single.just(Intent(this@SplashActivity, RegistrationActivity::class.java)).delay(2, TimeUnit.SECONDS),
                this.checkForUpdate(updateUrl),
                io.reactivex.functions.BiFunction { intent, requiresUpdate ->
                    if (requiresUpdate) {
                        intent.setClass(this@SplashActivity, UpdateActivity::class.java)
                    } else if (UserSession(this@SplashActivity).isLoggedIn()) {
                        intent.setClass(this@SplashActivity, HomeActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    }
                    // zip calls this only after both sources emit. With a 1-second check, the
                    // Intent arrives at 2 seconds. A check that stalls past 3 seconds times out,
                    // becomes false and sends the user on after 3 seconds.
                    intent
                })
                .subscribeOn(Schedulers.b())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ intent ->
                    startActivity(intent)
                    // Finishing removes the splash, so Back from the next screen does not return
                    // here.
                    finish()
                }, { showNoInternetDialog() }))
    }

    override fun onPause() {
        super.onPause()
        // clear() disposes the pending subscriptions but keeps the container usable, which lets
        // onResume add new ones.
        compositeDisposable.clear()
    }

    /**
     * The 3-second timeout, the logging and the fallback are chained in this order. Any failure,
     * including no network, is logged once and then reported as false, meaning "no mandatory
     * update".
     */
    private fun checkForUpdate(url: String): Single<Boolean> {
        return Single.create(UpdateChecker(url))
                .timeout(3, TimeUnit.SECONDS)
                .doOnError(ErrorLogger)
                .onErrorReturn(FalseOnError)
    }


    /**
     * Skips the dialog while the activity is finishing. The dialog is not cancelable, so the user
     * must press its single button.
     */
    private fun showNoInternetDialog() {
        if (isFinishing) {
            return
        }

        ConfirmDialog.ConfirmDialogBuilder()
                .style(ConfirmDialog.DialogStyle.solo)
                .title(getString(R.string.splash_dialog_no_internet_title))
                .description(getString(R.string.splash_dialog_not_internet_description))
                .firstButtonText(getString(R.string.splash_dialog_not_internet_button_text))
                .icon(R.drawable.svg_ic_dialog_late)
                .cancelable(false)
                .build().b(supportFragmentManager, null)


    }

    /**
     * Runs on whatever thread subscribes and blocks it for the whole HTTP read.
     */
    private class UpdateChecker(private val url: String) : SingleOnSubscribe<Boolean> {

        @Throws(Exception::class)
        override fun subscribe(emitter: SingleEmitter<Boolean>) {
            org.a.a.a.c.a().e("Checking for updates...")

            try {
                val stream = URL(url).openStream()
                val reader = BufferedReader(InputStreamReader(stream))
                val builder = StringBuilder()
                // use closes the reader, and with it the wrapped stream, even when reading throws.
                reader.use {
                    var line: String? = reader.readLine()
                    while (line != null) {
                        builder.append(line).append('\n')
                        line = reader.readLine()
                    }
                }
                val json = JSONObject(builder.toString())
                // optBoolean gives false for a missing or non-boolean key. So
                // {"available":true,"mandatory":false} or {"available":true} both yield false, and
                // only both flags true yields true.
                val isAvailable = json.optBoolean("available")
                val isMandatory = json.optBoolean("mandatory")
                emitter.onSuccess(isAvailable && isMandatory) // Update is available AND it is mandatory.
            } catch (ex: Exception) {
                // After a timeout the emitter is already disposed, so a late failure is not
                // delivered to it.
                if (!emitter.isDisposed) {
                    emitter.onError(ex)
                }
            }

        }
    }

    companion object {

        /**
         * Stateless singletons, so each call to checkForUpdate reuses the same logger and
         * fallback.
         */
        private object ErrorLogger : Consumer<Throwable> {
            override fun accept(t: Throwable) {
                org.a.a.a.c.a().a(t.message)
            }
        }

        private object FalseOnError : Function<Throwable, Boolean> {
            override fun apply(t: Throwable): Boolean {
                return false
            }
        }
    }
}
