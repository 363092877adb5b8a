package game.trivia.android.ui.dialog

import e.a.c.e_2
import i.a.a.a.d_2

internal object WinErrorLogger : e_2<Throwable> {
	/**
	 * Only the message is logged, without the stack trace. The message may be null.
	 */
	override fun accept(t: Throwable) {
		d_2.a().j(t.message)
	}
}
