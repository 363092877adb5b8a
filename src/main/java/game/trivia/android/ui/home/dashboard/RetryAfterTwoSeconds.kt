package game.trivia.android.ui.home.dashboard

import io.reactivex.Flowable
import io.reactivex.functions.Function
import org.reactivestreams.Publisher

import java.util.concurrent.TimeUnit

internal object RetryAfterTwoSeconds : Function<Flowable<Throwable>, Publisher<*>> {

    /**
     * Unlike the 8-second handlers, every throwable, including 401, goes through delay with 2 seconds.
     */
    override fun apply(it: Flowable<Throwable>): Flowable<Throwable> {
        return it.delay(2, TimeUnit.SECONDS)
    }
}
