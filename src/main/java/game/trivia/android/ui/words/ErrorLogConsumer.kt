/*
 * Hands only the message of each received error, not the throwable, to d_2.a().j.
 */
package game.trivia.android.ui.words

import i.a.a.a.d_2
import io.reactivex.functions.Consumer

object ErrorLogConsumer : Consumer<Throwable> {

    override fun accept(it: Throwable) {
        d_2.a().j(it.message)
    }
}
