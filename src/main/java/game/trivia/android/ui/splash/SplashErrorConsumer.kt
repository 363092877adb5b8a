/*
 * Any load failure, timeouts included, passes its message to i.a.a.a.d_2.a().f and opens the
 * no-internet dialog.
 */
package game.trivia.android.ui.splash

import io.reactivex.functions.Consumer

internal class SplashErrorConsumer(private val activity: SplashActivity) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        i.a.a.a.d_2.a().f(throwable.message)

        activity.showNoInternetDialog()
    }
}
