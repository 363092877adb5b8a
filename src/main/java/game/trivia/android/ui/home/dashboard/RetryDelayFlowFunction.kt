/*
 * Serves as a retryWhen handler: each error goes through RetryDelayFunction, so a 401 ends
 * retrying and any other error resubscribes after a delay.
 */
package game.trivia.android.ui.home.dashboard

import io.reactivex.Flowable
import io.reactivex.functions.Function
import org.reactivestreams.Publisher

internal object RetryDelayFlowFunction : Function<Flowable<Throwable>, Publisher<*>> {
    override fun apply(it: Flowable<Throwable>): Flowable<Throwable> {
        return it.flatMap(RetryDelayFunction)
    }
}
