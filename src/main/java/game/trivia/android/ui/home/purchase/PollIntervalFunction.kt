package game.trivia.android.ui.home.purchase

import io.reactivex.Flowable
import io.reactivex.functions.Function
import org.reactivestreams.Publisher
import java.util.concurrent.TimeUnit

// Delays each repeat of the purchase list request by four minutes
internal object PollIntervalFunction : Function<Flowable<Any>, Publisher<*>> {
    /**
     * repeatWhen emits once per completed request, so the four minutes count from each completion,
     * not at a fixed rate.
     */
    override fun apply(obj: Flowable<Any>) : Flowable<Any> {
        return obj.delay(4L, TimeUnit.MINUTES)
    }
}
