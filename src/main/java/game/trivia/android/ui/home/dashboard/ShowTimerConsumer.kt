/*
 * Each time a Long arrives, makes the fragment's live-show ripple visible and then starts its
 * animation. The value itself is ignored.
 */
package game.trivia.android.ui.home.dashboard

import android.view.View

class ShowTimerConsumer(private val view: HomeFragment) : io.reactivex.functions.Consumer<Long> {

    override fun accept(time: Long) {
        view.rippleLiveShow.visibility = View.VISIBLE
        view.rippleLiveShow.startRippleAnimation()
    }
}
