/*
 * Shows the phone-number entry screen, the first registration step: it attaches the injected
 * presenter, focuses the phone field with the keyboard open, and wires a text watcher, the next
 * button and the terms link. phonePattern is shared with PhoneTextWatcher and NextClickListener,
 * so button enabling and submission use the same rule. When the presenter reports that a code was
 * requested, showProgress2 passes the typed number on to the confirmation screen through
 * ActionManager.
 */
package game.trivia.android.ui.registration

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.oblaza.trivia.R
import dagger.android.support.AndroidSupportInjection
import game.trivia.android.ResourceIds
import game.trivia.android.action.Action
import game.trivia.android.action.ActionManager
import game.trivia.android.action.ActionType
import game.trivia.android.i.base.BaseToastActivity
import game.trivia.android.i.base.BaseFragment
import game.trivia.android.utils.AppUtils
import javax.inject.Inject

class PhoneRegistrationFragment : BaseFragment(), SignUpProgressView {
    @Inject
    lateinit var presenter: RegistrationErrorView
    // Local mobile number format: 09 followed by nine digits
    internal val phonePattern = Regex("^09\\d{9}$")

    companion object Factory {
        fun newInstance(): PhoneRegistrationFragment {
            return PhoneRegistrationFragment()
        }
    }

    override fun getScreenName() = "F.R1"

    override fun getContentLayoutId() = R.layout.fragment_reg_1_phone

    override fun getScreenEventName() = "reg_phone"

    override fun onDestroyView() {
        // Releasing clears the presenter's view reference and pending requests, so late results do
        // not touch this destroyed view.
        presenter.release()
        super.onDestroyView()
    }

    override fun onAttach(context: Context?) {
        // Injection precedes super.onAttach so presenter is ready before onViewCreated attaches
        // this view.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        presenter.attachView(this)
        setRootBackgroundColor(R.color.color_registration_toolbar_color)
        setTitleImage(R.drawable.ic_toolbar_logo)
        showFaqButton()
        hideBackButton()
        requireView().findViewById<EditText>(ResourceIds.etPhoneNumber)?.also {
            it.requestFocus()
        }
        requireView().findViewById<EditText>(ResourceIds.etPhoneNumber)?.also {
            AppUtils.showSystemKeyboard(it)
        }
        requireView().findViewById<EditText>(ResourceIds.etPhoneNumber)?.also {
            it.addTextChangedListener(PhoneTextWatcher(this))
        }
        requireView().findViewById<Button>(ResourceIds.btnNext)?.also {
            it.setOnClickListener(NextClickListener(this))
        }
        requireView().findViewById<TextView>(ResourceIds.text_terms_and_conditions).setOnClickListener(TermsClickListener(this))
    }

    /**
     * Requires a BaseToastActivity host; the cast throws otherwise.
     */
    override fun showMessage(message: String) {
        (activity!! as BaseToastActivity).showToast(message)
    }

    override fun showProgress2() {
        val bundle = Bundle()

        with(requireView()) {
            val phone = findViewById<EditText>(ResourceIds.etPhoneNumber)
            // The raw local-form text, such as 09123456789, is stored under phone_number, the key
            // ConfirmationFragment reads; ResendClickListener converts it to the 98 form again.
            bundle.putString("phone_number", phone.text.toString())
        }

        ActionManager.getInstance().dispatch(Action(ActionType.REGISTRATION_NAVIGATE_TO_CONFIRMATION, bundle))
    }
}
