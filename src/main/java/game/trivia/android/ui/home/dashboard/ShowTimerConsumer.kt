package game.trivia.android.ui.home.dashboard

import android.view.View

class ShowTimerConsumer(private val view: HomeFragment) : e.a.c.e_2<Long> {

    /**
     * The emitted time value is ignored. Any emission shows the ripple.
     */
    override fun accept(time: Long) {
        view.rippleLiveShow.visibility = View.VISIBLE
        view.rippleLiveShow.b()
    }
}
