/*
 * Decides retrying for one error. A 401 ServerException comes back as an error Flowable, which
 * ends a retryWhen stream with that same error. Any other error is emitted again 8 seconds later,
 * which causes a resubscribe. Example: a 500 at 0 s retries at 8 s, with no limit on attempts.
 */
package game.trivia.android.ui.home.dashboard

import game.trivia.android.network.api.ServerException
import io.reactivex.Flowable
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit

internal object RetryDelayFunction : Function<Throwable, Flowable<Throwable>> {
    override fun apply(throwable: Throwable): Flowable<Throwable> {
        if (throwable is ServerException && throwable.statusCode == 401) {
            return Flowable.error<Throwable>(throwable)
        }
        return Flowable.just(throwable).delay(8L, TimeUnit.SECONDS)
    }
}
