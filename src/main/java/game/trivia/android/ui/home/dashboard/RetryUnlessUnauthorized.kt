package game.trivia.android.ui.home.dashboard

import game.trivia.android.network.api.ServerException
import io.reactivex.Flowable
import io.reactivex.functions.Function

import java.util.concurrent.TimeUnit

/**
 * Status 401 from a ServerException comes back as Flowable.error; every other throwable goes
 * through delay with 8 seconds.
 */
internal object RetryUnlessUnauthorized : Function<Throwable, Flowable<Throwable>> {

    override fun apply(throwable: Throwable): Flowable<Throwable> {
        // Only a ServerException is checked; a 401 inside any other throwable type takes the
        // 8-second branch.
        return if (throwable is ServerException && throwable.statusCode == 401) {
            Flowable.error(throwable)
        } else {
            Flowable.just(throwable).delay(8, TimeUnit.SECONDS)
        }
    }
}
