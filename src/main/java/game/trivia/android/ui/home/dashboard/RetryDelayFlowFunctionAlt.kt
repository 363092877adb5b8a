/*
 * Same retryWhen handler shape, routing each error through RetryDelayFunctionAlt, whose rule
 * matches RetryDelayFunction's rule.
 */
package game.trivia.android.ui.home.dashboard

import io.reactivex.Flowable
import io.reactivex.functions.Function
import org.reactivestreams.Publisher

internal object RetryDelayFlowFunctionAlt : Function<Flowable<Throwable>, Publisher<*>> {
    override fun apply(it: Flowable<Throwable>): Flowable<Throwable> {
        return it.flatMap(RetryDelayFunctionAlt)
    }
}
