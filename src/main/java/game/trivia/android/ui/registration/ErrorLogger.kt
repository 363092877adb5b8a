/*
 * Rx error consumer that passes every throwable it receives to i.a.a.a.d_2.a().c.
 */
package game.trivia.android.ui.registration

import io.reactivex.functions.Consumer

internal object ErrorLogger : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            i.a.a.a.d_2.a().c(throwable)
        }
}
