/*
 * repeatWhen emits one signal per completed fetch; delaying each signal by a minute resubscribes a
 * minute later, while an error ends the repeats.
 */
package game.trivia.android.ui.home.dialogs

import io.reactivex.Flowable
import io.reactivex.functions.Function
import org.reactivestreams.Publisher
import java.util.concurrent.TimeUnit

internal object RetryDelayFunction : Function<Flowable<Any>, Publisher<*>> {
  override fun apply(functionFlowable: Flowable<Any>) = functionFlowable.delay(1, TimeUnit.MINUTES)
}
