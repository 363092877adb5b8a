/*
 * Hands the message of each received error to d_2.a().f; the message may be null.
 */
package game.trivia.android.ui.home.dashboard

import i.a.a.a.d_2
import io.reactivex.functions.Consumer

internal object ErrorLogger : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        d_2.a().f(error.message)
    }
}
