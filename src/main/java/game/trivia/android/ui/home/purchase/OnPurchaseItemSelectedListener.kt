/*
 * Callback that PurchaseItemClickListener2 reaches through the adapter, passing it the tapped
 * purchase item.
 */
package game.trivia.android.ui.home.purchase

interface OnPurchaseItemSelectedListener {
    fun onPurchaseItemSelected(item: PurchaseItem)
}
