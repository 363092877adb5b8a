/*
 * RxJava error consumer that prints each throwable's stack trace it receives.
 */
package game.trivia.android.ui.dialog

import io.reactivex.functions.Consumer

internal object ErrorStackTraceLogger : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        error.printStackTrace()
    }

}
