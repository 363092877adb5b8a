/*
 * Wraps a Flowable so that it fails with a timeout error whenever no item arrives within 30
 * seconds.
 */
package game.trivia.android.ui.battle.battlehomefragment

import io.reactivex.functions.Function
import io.reactivex.Flowable
import org.reactivestreams.Publisher
import java.util.concurrent.TimeUnit

internal object TimeoutFunction : Function<Flowable<Any>, Publisher<*>> {

    override fun apply(it: Flowable<Any>): Publisher<*> = it.timeout(30L, TimeUnit.SECONDS)
}
