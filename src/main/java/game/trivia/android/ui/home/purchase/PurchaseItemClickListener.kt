/*
 * Makes a tap anywhere on a purchase row act like a tap on its purchase button. It plays the click
 * sound, then runs whatever listener the button has at the moment of the tap.
 */
package game.trivia.android.ui.home.purchase

import android.support.v7.widget.AppCompatTextView
import android.view.View
import android.widget.Button
import game.trivia.android.audio.SoundPlayer

internal class PurchaseItemClickListener(
    val adapter: PurchaseAdapter,
    val lifeQuantityView: AppCompatTextView,
    val purchaseItem: PurchaseItem,
    val mainPriceView: AppCompatTextView,
    val oldPriceView: AppCompatTextView,
    val purchaseButton: Button
) : View.OnClickListener {
    override fun onClick(view: View?) {
        SoundPlayer.getInstance().playClick()
        purchaseButton.callOnClick()
    }
}
