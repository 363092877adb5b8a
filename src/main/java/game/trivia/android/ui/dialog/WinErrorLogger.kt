/*
 * Forwards the message of each win-dialog timer error to d_2.a().j.
 */
package game.trivia.android.ui.dialog

import io.reactivex.functions.Consumer
import i.a.a.a.d_2

internal object WinErrorLogger : Consumer<Throwable> {
	override fun accept(t: Throwable) {
		d_2.a().j(t.message)
	}
}
