/*
 * Works like ErrorStackTraceLogger: it prints the stack trace of each throwable it receives.
 */
package game.trivia.android.ui.dialog

import io.reactivex.functions.Consumer

internal object ErrorStackTracePrinter : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        error.printStackTrace()
    }

}
