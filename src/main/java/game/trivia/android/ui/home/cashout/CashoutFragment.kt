/*
 * Screen for cashing out a balance: it binds its views, attaches itself to the injected presenter,
 * asks it to load details, and then reacts to the presenter's callbacks. showBalance decides
 * whether the IBAN form is usable, showPaymentMethod switches the screen to a saved bank account,
 * and showCashoutSuccess shows a dialog and leaves. IbanTextWatcher reformats typing. Submit,
 * cursor and history clicks go to small listener classes that read the fragment's ibanInput,
 * paymentMethod, ibanPattern and presenter. The presenter is attached in onViewCreated and
 * released in onDestroyView.
 */
package game.trivia.android.ui.home.cashout

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.CardView
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.oblaza.trivia.R
import dagger.android.support.AndroidSupportInjection
import game.trivia.android.analytics.AnalyticsEventBundles
import game.trivia.android.analytics.AnalyticsManager
import game.trivia.android.network.api.models.core.PaymentMethod
import game.trivia.android.action.Action
import game.trivia.android.action.ActionManager
import game.trivia.android.action.ActionType
import game.trivia.android.i.base.BaseToastActivity as BaseActivity
import game.trivia.android.i.base.BaseFragment
import game.trivia.android.ui.dialog.GeneralDialog
import game.trivia.android.utils.AmountFormatter
import game.trivia.android.utils.IbanFormatter
import game.trivia.android.utils.SpannableUtils
import javax.inject.Inject

class CashoutFragment : BaseFragment(), CashoutView {

    override fun getScreenName() = "F.CO"

    override fun getContentLayoutId(): Int {
        return R.layout.fragment_cashout
    }

    /**
     * Injected in onAttach before super.onAttach, so it is ready by the time onViewCreated runs.
     */
    @Inject
    lateinit var presenter: CashoutPresenter

    /**
     * Internal so CursorToEndListener and SubmitClickListener can read the typed IBAN.
     */
    internal lateinit var ibanInput: EditText
    private lateinit var submitButton: Button
    private lateinit var balanceText: TextView
    private lateinit var cashoutDescriptionText: TextView
    private lateinit var cashoutFormView: View
    private lateinit var userDetailsText: TextView
    private lateinit var cashoutHistoryText: TextView
    private lateinit var ibanCard: CardView


    /**
     * Set by showPaymentMethod; while its id is null SubmitClickListener submits the typed IBAN,
     * otherwise it reuses this saved method.
     */
    internal var paymentMethod: PaymentMethod? = null


    /**
     * Accepts "ir" or "IR" followed by 24 digits; SubmitClickListener uses matches(), so the whole
     * string must fit, e.g. "IR" plus 24 digits passes while 23 or 25 digits fail.
     */
    internal val ibanPattern = "^(ir|IR)[0-9]{24}".toRegex()

    override fun getScreenEventName() = "cashout"

    override fun onDestroyView() {
        // Releases the presenter before the view hierarchy goes away, pairing with attachView in
        // onViewCreated.
        presenter.release()
        super.onDestroyView()
    }

    override fun onAttach(context: Context?) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun shouldTrackScreen(): Boolean {
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ibanInput = view.findViewById(R.id.edit_iban)
        submitButton = view.findViewById(R.id.button_share_referrer_code)
        balanceText = view.findViewById(R.id.text_balance)
        cashoutDescriptionText = view.findViewById(R.id.text_cashout_description)
        cashoutFormView = view.findViewById(R.id.view_cashout_form)
        userDetailsText = view.findViewById(R.id.text_user_details)
        cashoutHistoryText = view.findViewById(R.id.text_cash_out_history)
        ibanCard = view.findViewById(R.id.card_ibhan)

        // Attached before loadDetails so the presenter has a view to report results to.
        presenter.attachView(this)

        val context = activity!!
        view.setBackgroundColor(ContextCompat.getColor(context, R.color.grey_100))
        setBackImage(R.drawable.svg_ic_back_black)
        showTitle(SpannableUtils.coloredWord(Color.BLACK, getString(R.string.revenue)))

        presenter.loadDetails()

        // The watcher reformats every edit and enables submit only for a complete IBAN; the cursor
        // is hidden and a click moves the caret to the end.
        ibanInput.addTextChangedListener(IbanTextWatcher(ibanInput, submitButton))
        ibanInput.isCursorVisible = false
        ibanInput.setOnClickListener(CursorToEndListener(this))
        submitButton.setOnClickListener(SubmitClickListener(this))
        cashoutHistoryText.setOnClickListener(HistoryClickListener(this))
    }

    override fun showBalance(balance: Long) {
        activity?.let {
            AnalyticsManager.getInstance().trackScreen(it, getScreenEventName(), AnalyticsEventBundles.balanceMap(
                    balance).toMutableMap())
        }
        balanceText.text = getString(R.string.your_balance_pattern, AmountFormatter.formatAmount(balance))
        // Below this balance the cashout form is disabled
        if (balance < 20000L) {

            // For example, a balance of 19999 hides the IBAN card and submit button and blocks
            // input, while 20000 or more keeps them and shows the IBAN description.
            ibanCard.visibility = View.INVISIBLE
            with(submitButton) {
                visibility = View.INVISIBLE
                isClickable = false
                isFocusable = false
                isEnabled = false
            }
            with(ibanInput) {
                isFocusable = false
                isClickable = false
                isActivated = false
            }


            cashoutDescriptionText.setText(R.string.cashout_min_amount_description)
        } else {
            cashoutDescriptionText.setText(R.string.cashout_iban_description)

        }
    }

    /**
     * Shows the saved bank id and locks the IBAN field; storing paymentMethod makes the next
     * submit click use the saved method.
     */
    override fun showPaymentMethod(paymentMethod: PaymentMethod) {
        this.paymentMethod = paymentMethod
        userDetailsText.text = String.format("%s", this.paymentMethod?.bankId)
        ibanInput.isEnabled = false
        submitButton.setText(R.string.cashout_order)
    }

    override fun showProgress() {}

    override fun hideProgress() {}


    override fun showMessage(message: String) {
        (activity!! as BaseActivity).showToast(message)
    }

    /**
     * Called from ShowBalanceRunnable and forwards the amount to the presenter as a cashout
     * request.
     */
    override fun onCashoutRequested(minimumWithdrawalSum: Long) {
        presenter.requestCashout(minimumWithdrawalSum)
    }

    override fun showCashoutSuccess(minimumWithdrawalSum: Long) {
        // Dispatches a toolbar data action with no payload, shows the success dialog, then pops
        // the screen with a back press.
        ActionManager.getInstance().dispatch(Action(ActionType.TOOLBAR_SET_DATA, null))
        GeneralDialog.Builder()
                .setTitle(getString(R.string.cashout_withdrawal_successful))
                .setDescription(getString(R.string.cahsout_successfull_description))
                .setDrawableRes(R.drawable.svg_aw_cashout)
                .setSecondaryTitle(getString(R.string.understood))
                .build()
                .show(fragmentManager, null)
        activity?.onBackPressed()
    }


    class IbanTextWatcher(private val editText: EditText, private val button: Button) : TextWatcher {


        override fun afterTextChanged(s: Editable?) {
            // The listener is removed while setText runs so the rewrite does not re-enter
            // afterTextChanged, and it is re-added at the end.
            editText.removeTextChangedListener(this)

            // Strips the formatting and reapplies it, so each keystroke yields one canonical form,
            // and the caret is then placed at its end.
            val formattedInput = IbanFormatter.formatIban(IbanFormatter.unformatIban(editText.text.toString()))

            editText.setText(formattedInput)
            editText.setSelection(formattedInput.length)
            if (s != null) {
                // Enabled only once the formatted IBAN is complete
                button.isEnabled = formattedInput.length == 32
            }

            editText.addTextChangedListener(this)
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }

    companion object {
        fun newInstance(): CashoutFragment = CashoutFragment()
    }

}
