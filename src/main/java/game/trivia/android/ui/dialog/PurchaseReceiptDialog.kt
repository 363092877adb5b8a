/*
 * Shows the result of an in-app purchase, in one of two layouts picked by isSuccess. The companion
 * factories set the private fields directly, and onCreateView reads them to fill the views. On
 * success it shows the formatted price, a description built from the life count, and a title in
 * the info color. On failure it hides the price and details and shows the failed title in the
 * error color. Both branches end by showing the extra-lives figure. The dismiss button closes the
 * dialog through DismissClickListener.
 */
package game.trivia.android.ui.dialog

import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import game.trivia.android.i.base.BaseDialogFragment
import game.trivia.android.audio.SoundPlayer
import game.trivia.android.utils.AmountFormatter
import game.trivia.android.utils.AppUtils

class PurchaseReceiptDialog : BaseDialogFragment() {


    companion object {
        /**
         * Failure variant: isSuccess is false and the single argument is stored as extraLives,
         * which is the only figure the failure layout shows.
         */
        fun newInstance(amount: Long): PurchaseReceiptDialog {
            val d = PurchaseReceiptDialog()
            d.isSuccess = false
            d.extraLives = amount
            return d
        }

        /**
         * Success variant: amount is the price shown through currency_pattern, lifeCount goes into
         * the receipt description, and extraLives is the number displayed.
         */
        fun newInstance(amount: Long, lifeCount: Int, extraLives: Long): PurchaseReceiptDialog {
            val d = PurchaseReceiptDialog()
            d.isSuccess = true
            d.amount = amount
            d.lifeCount = lifeCount
            d.extraLives = extraLives
            return d
        }
    }

    private var isSuccess: Boolean = false
    private var amount: Long = 0L
    private var extraLives: Long = 0
    private var lifeCount: Int = 0
	

    private lateinit var textPaymentAmount: TextView
    private lateinit var textPaymentDetails: TextView
    private lateinit var textPaymentResultTitle: TextView
    private lateinit var textExtraLives: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, com.oblaza.trivia.R.style.DialogTheme)
       
    }

    override fun onStop() {
        super.onStop()
        SoundPlayer.getInstance().playPageTransition()
        
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(com.oblaza.trivia.R.layout.dialog_purchase_receipt, container)
        SoundPlayer.getInstance().playDialogEnter()


        textPaymentAmount = view.findViewById(com.oblaza.trivia.R.id.text_payment_amount)
        textPaymentDetails = view.findViewById(com.oblaza.trivia.R.id.text_payment_details)
        textPaymentResultTitle = view.findViewById(com.oblaza.trivia.R.id.text_payment_result_title)
        textExtraLives = view.findViewById(com.oblaza.trivia.R.id.text_extra_lives)

        view.findViewById<View>(com.oblaza.trivia.R.id.dialog_button_dismiss).setOnClickListener(DismissClickListener(this))

        // The flag set by the chosen factory picks the layout; the default false means a dialog
        // built without a factory shows the failure layout.
        if (isSuccess) {
            textPaymentAmount.text = getString(com.oblaza.trivia.R.string.currency_pattern, AmountFormatter.formatAmount(amount))
            textPaymentDetails.text = getString(com.oblaza.trivia.R.string.extra_life_inapp_receipt_description, lifeCount)
            textPaymentResultTitle.setText(com.oblaza.trivia.R.string.extra_life_inapp_payment_successful)
            textPaymentResultTitle.setTextColor(ContextCompat.getColor(requireContext(), com.oblaza.trivia.R.color.top_toast_info))
			textExtraLives.text = extraLives.toString()
        } else {
            // GONE also frees the space of the hidden price and details, so the failure layout
            // collapses around the title.
            textPaymentAmount.visibility = View.GONE
            textPaymentDetails.visibility = View.GONE
            textPaymentResultTitle.setText(com.oblaza.trivia.R.string.extra_life_inapp_payment_failed)
            textPaymentResultTitle.setTextColor(ContextCompat.getColor(requireContext(), com.oblaza.trivia.R.color.top_toast_error))
        }
		
		// This runs after both branches, so the value shown is always
		// AppUtils.formatLong(extraLives); in the success branch it replaces the plain toString
		// text.
		textExtraLives.text = AppUtils.formatLong(extraLives)

        return view
    }

    override fun getDialogName(): String {
        return "DF.PR"
    }
}
