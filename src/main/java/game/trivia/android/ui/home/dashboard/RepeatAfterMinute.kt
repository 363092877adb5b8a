package game.trivia.android.ui.home.dashboard

import io.reactivex.Flowable
import io.reactivex.functions.Function
import org.reactivestreams.Publisher

import java.util.concurrent.TimeUnit

/**
 * Every signal goes through delay with 60 seconds; this function sets no condition that stops it.
 */
internal object RepeatAfterMinute : Function<Flowable<Any>, Publisher<*>> {

    override fun apply(it: Flowable<Any>): Flowable<Any> {
        return it.delay(60, TimeUnit.SECONDS)
    }
}
