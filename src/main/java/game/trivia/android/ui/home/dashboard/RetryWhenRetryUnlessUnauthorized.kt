/*
 * Feeds each throwable through RetryUnlessUnauthorized with flatMap. It behaves like
 * RetryWhenAfterEightSeconds, since both delegates apply the same 401 rule and 8-second delay.
 */
package game.trivia.android.ui.home.dashboard

import io.reactivex.Flowable
import io.reactivex.functions.Function
import org.reactivestreams.Publisher

internal object RetryWhenRetryUnlessUnauthorized : Function<Flowable<Throwable>, Publisher<*>> {

    /**
     * Applies RetryUnlessUnauthorized to each throwable through flatMap.
     */
    override fun apply(it: Flowable<Throwable>): Flowable<Throwable> {
        return it.flatMap(RetryUnlessUnauthorized)
    }
}
