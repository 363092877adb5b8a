/*
 * Shaped as a repeatWhen handler: each completion signal is passed on 8 seconds late, on RxJava's
 * default computation scheduler, so the source is run again 8 seconds after each completion,
 * without limit.
 */
package game.trivia.android.ui.home.dashboard

import io.reactivex.Flowable
import io.reactivex.functions.Function
import org.reactivestreams.Publisher
import java.util.concurrent.TimeUnit

internal object TimeoutFlowFunction : Function<Flowable<Any>, Publisher<*>> {
    override fun apply(it: Flowable<Any>): Flowable<Any> {
        return it.delay(8, TimeUnit.SECONDS)
    }
}
