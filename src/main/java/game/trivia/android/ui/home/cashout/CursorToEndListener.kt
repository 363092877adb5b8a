/*
 * On click, moves the caret in the fragment's IBAN field to the end of the current text.
 */
package game.trivia.android.ui.home.cashout

import android.view.View

internal class CursorToEndListener(private val fragment: CashoutFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.ibanInput.setSelection(fragment.ibanInput.text.length)
    }
}
