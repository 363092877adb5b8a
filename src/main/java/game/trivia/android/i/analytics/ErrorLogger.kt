/*
 * Rx error consumer that hands only the throwable's message, which may be null, to d_2.
 */
package game.trivia.android.i.analytics

import i.a.a.a.d_2
import io.reactivex.functions.Consumer

object ErrorLogger : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        d_2.a().j(e.message)
    }
}
