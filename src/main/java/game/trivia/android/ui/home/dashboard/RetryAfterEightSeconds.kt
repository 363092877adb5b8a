package game.trivia.android.ui.home.dashboard

import game.trivia.android.network.api.ServerException
import io.reactivex.Flowable
import io.reactivex.functions.Function

import java.util.concurrent.TimeUnit

/**
 * Same rule as RetryUnlessUnauthorized: 401 ends as an error; everything else goes through delay with
 * 8 seconds.
 */
internal object RetryAfterEightSeconds : Function<Throwable, Flowable<Throwable>> {

    override fun apply(throwable: Throwable): Flowable<Throwable> {
        return if (throwable is ServerException && throwable.statusCode == 401) {
            Flowable.error(throwable)
        } else {
            Flowable.just(throwable).delay(8, TimeUnit.SECONDS)
        }
    }
}
