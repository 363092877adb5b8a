/*
 * Plays a click sound, then branches on the fragment's saved payment method. Without an id, it
 * submits the dash-stripped IBAN as type 1, but only if ibanPattern matches. With an id, it logs a
 * redeem event and reuses that method.
 */
package game.trivia.android.ui.home.cashout

import android.view.View
import game.trivia.android.analytics.AnalyticsManager
import game.trivia.android.audio.SoundPlayer
import game.trivia.android.utils.IbanFormatter

internal class SubmitClickListener(private val fragment: CashoutFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        SoundPlayer.getInstance().playClick()
        if (fragment.paymentMethod?.id == null) {
            val iban = IbanFormatter.stripDashes(fragment.ibanInput.text.toString())
            // An IBAN that does not match is dropped without any message.
            if (iban.matches(fragment.ibanPattern)) {
                fragment.presenter.submitPaymentDetails(1, iban)
            }
        } else {
            AnalyticsManager.getInstance().logCashoutMoneyRedeemClicked()
            fragment.presenter.useSavedPaymentMethod(fragment.paymentMethod?.id!!)
        }
    }
}
