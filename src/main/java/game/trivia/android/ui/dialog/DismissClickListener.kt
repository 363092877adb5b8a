/*
 * Click listener that closes its PurchaseReceiptDialog through dismissDialog.
 */
package game.trivia.android.ui.dialog

import android.view.View

internal class DismissClickListener(private val dialog: PurchaseReceiptDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismissDialog()
    }
}
