package game.trivia.android.ui.dialog

import e.a.c.a_2

internal class CountdownCompleteAction(private val dialog: ExtraLifeDialog): a_2 {
    override fun run() {
        // Qa() runs only while V() is non-null. Otherwise completion does nothing.
        if (dialog.V() != null) {
            dialog.Qa()
        }
    }
}
