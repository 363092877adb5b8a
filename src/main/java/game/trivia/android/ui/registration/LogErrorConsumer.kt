/*
 * Rx error handler that passes each received Throwable to i.a.a.a.d_2.a().c.
 */
package game.trivia.android.ui.registration

import io.reactivex.functions.Consumer

object LogErrorConsumer : Consumer<Throwable> {
    override fun accept(error: Throwable?) { i.a.a.a.d_2.a().c(error) }
}
