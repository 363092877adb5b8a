/*
 * Decides retrying for one error, with the same rule as RetryDelayFunction. A 401 ServerException
 * fails the retry stream with that error. Every other error is re-emitted after 8 seconds to
 * trigger a resubscribe, and this repeats with no cap on attempts.
 */
package game.trivia.android.ui.home.dashboard

import game.trivia.android.network.api.ServerException
import io.reactivex.Flowable
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit

internal object RetryDelayFunctionAlt : Function<Throwable, Flowable<Throwable>> {
    override fun apply(throwable: Throwable): Flowable<Throwable> {
        if (throwable is ServerException && throwable.statusCode == 401) {
            return Flowable.error<Throwable>(throwable)
        }
        return Flowable.just(throwable).delay(8L, TimeUnit.SECONDS)
    }
}
