/*
 * Runs the code-entry step after a phone number was submitted: it reads the number from its
 * arguments, wires the code field, next button and resend link to listeners, and starts a
 * one-minute countdown before resend is offered. The presenter is attached on view creation and
 * released on destruction; in between it calls the ConfirmationView methods here to toggle the
 * resend spinner, show or hide the resend link, and dispatch navigation through ActionManager.
 */
package game.trivia.android.ui.registration

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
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

class ConfirmationFragment : BaseFragment(), ConfirmationView {
    @Inject lateinit var presenter: ReferrerPresenter
    private var resendTimer: CountDownTimer? = null

    companion object Factory {
        fun newInstance(bundle: Bundle?) = ConfirmationFragment().apply { arguments =  bundle }
    }

    override fun getScreenName() = "F.R2"

    override fun getContentLayoutId() = R.layout.fragment_reg_2_code

    override fun getScreenEventName() = "reg_confirmation"

    override fun onAttach(context: Context?) {
        // Injection comes before super.onAttach so presenter is set before onViewCreated attaches
        // this view to it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onDestroyView() {
        presenter.release()
        // Cancelling matters because the timer's callbacks call requireView, which throws once the
        // view is gone.
        resendTimer?.cancel()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        presenter.attachView(this)
        setRootBackgroundColor(R.color.color_registration_toolbar_color)
        setTitleImage(R.drawable.ic_toolbar_logo)
        setBackImage(R.drawable.svg_ic_back_black)
        showFaqButton()
        arguments?.apply {
            val phone = getString("phone_number", null)
            with(requireView()) {
                findViewById<TextView>(ResourceIds.tvPromptConfirmationCode).text = getString(R.string.prompt_confirmation_code_sent_to_entered_phone, phone)
                findViewById<EditText>(ResourceIds.etConfirmationCode).requestFocus()
                findViewById<EditText>(ResourceIds.etConfirmationCode)?.also {
                    AppUtils.showSystemKeyboard(it)
                }
                // 60000 ms with 1000 ms ticks gives about one onTick per second for a minute
                // before onFinish brings the resend link back.
                resendTimer = ResendCountDownTimer(60*1000, 1000, this@ConfirmationFragment)
                resendTimer?.start()
                findViewById<TextView>(ResourceIds.text_resend_code).setOnClickListener(ResendClickListener(phone, this@ConfirmationFragment))
                findViewById<EditText>(ResourceIds.etConfirmationCode).addTextChangedListener(CodeTextWatcher(this@ConfirmationFragment))
                findViewById<Button>(ResourceIds.btnNext).setOnClickListener(ConfirmClickListener(this@ConfirmationFragment))
            }
        }

        // Without arguments there is no phone number to show or resend to, so the screen backs out
        // instead.
        if (arguments == null)
            activity?.onBackPressed()
    }

    override fun setLoading(loading: Boolean) {
        requireView().findViewById<ProgressBar>(ResourceIds.progress_resend).visibility = if(loading) View.VISIBLE else View.GONE
    }
    /**
     * Re-enables the resend link that ResendClickListener disabled; the safe calls cover a view
     * that is already gone.
     */
    override fun showHome() { view?.findViewById<TextView>(ResourceIds.text_resend_code)?.isEnabled = true }
    override fun showLogin() {
        ActionManager.getInstance().dispatch(Action(ActionType.REGISTRATION_NAVIGATE_TO_SIGN_UP, null))
    }

    override fun showSignUp() {
        // Hides the resend link and restarts the same countdown, so the link only returns when
        // ResendCountDownTimer.onFinish shows it again.
        requireView().findViewById<TextView>(ResourceIds.text_resend_code).visibility = View.GONE
        resendTimer?.start()
        requireView().findViewById<TextView>(ResourceIds.tvRemainingTimeTillResend).visibility = View.VISIBLE
    }

    override fun showConfirmation() {
        val registered = Bundle()
        registered.putBoolean("is_new_user", false)

        ActionManager.getInstance().dispatch(Action(ActionType.REGISTRATION_NAVIGATE_HOME, registered))
    }

    override fun showMessage(message: String) = (activity!! as BaseToastActivity).showToast(message)
}
