/*
 * Applies a 30-second timeout to a Flowable, which then fails with TimeoutException when no item
 * arrives in time.
 */
package game.trivia.android.ui.battle.battledetailfragment

import io.reactivex.Flowable
import io.reactivex.functions.Function
import org.reactivestreams.Publisher
import java.util.concurrent.TimeUnit

internal object TimeoutTransformer : Function<Flowable<Any>, Publisher<*>> {
    override fun apply(upstream: Flowable<Any>): Flowable<Any> = upstream.timeout(30, TimeUnit.SECONDS)
}
