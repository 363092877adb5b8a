/*
 * Builds a retryWhen handler in which each error goes through RetryAfterEightSeconds, so a 401
 * becomes an error while any other throwable is re-emitted after 8 seconds.
 */
package game.trivia.android.ui.home.dashboard

import io.reactivex.Flowable
import io.reactivex.functions.Function
import org.reactivestreams.Publisher

internal object RetryWhenAfterEightSeconds : Function<Flowable<Throwable>, Publisher<*>> {

    /**
     * Applies RetryAfterEightSeconds to each throwable through flatMap.
     */
    override fun apply(it: Flowable<Throwable>): Flowable<Throwable> {
        return it.flatMap(RetryAfterEightSeconds)
    }
}
