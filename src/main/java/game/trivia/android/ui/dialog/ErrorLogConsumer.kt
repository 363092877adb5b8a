/*
 * Forwards each reported Throwable's message, which may be null, to d_2.a().j.
 */
package game.trivia.android.ui.dialog

import i.a.a.a.d_2

internal object ErrorLogConsumer : io.reactivex.functions.Consumer<Throwable> {
    override fun accept(t: Throwable) {
        d_2.a().j(t.message)
    }
}
