/*
 * Sign-up screen fragment that is injected on attach, binds itself to an injected
 * RegistrationPresenter when its view is created, and releases it when the view is destroyed. View
 * setup styles the toolbar and focuses the username field with the keyboard shown. It also wires
 * listeners, each given this fragment, to the sign-up button, both text fields and both help
 * icons. Messages go out as toasts through the host activity.
 */
package game.trivia.android.ui.registration

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import com.oblaza.trivia.R
import dagger.android.support.AndroidSupportInjection
import game.trivia.android.ResourceIds
import game.trivia.android.action.Action
import game.trivia.android.action.ActionManager
import game.trivia.android.action.ActionType
import game.trivia.android.i.base.BaseToastActivity
import game.trivia.android.i.base.BaseFragment
import game.trivia.android.utils.AdjustTracker
import game.trivia.android.utils.AppUtils
import javax.inject.Inject

class RegistrationFragment : BaseFragment(), RegistrationView {

    override fun getContentLayoutId() = R.layout.fragment_reg_3_signup

    override fun getScreenName() = "F.R3"

    override fun getScreenEventName() = "reg_signup"

    @Inject
    lateinit var presenter: RegistrationPresenter
    /**
     * A letter followed by 4 to 15 letters, digits or underscores, so 5 to 16 characters in all:
     * "ab_12" fits, while "1abcd" (starts with a digit) and "abcd" (too short) do not.
     */
    internal val usernamePattern = """[A-Za-z][A-Za-z_0-9]{4,15}""".toRegex()

    /**
     * Every call dispatches a navigate-home action with is_new_user set to true. The flag only
     * decides whether AdjustTracker.trackReferrer runs first.
     */
    override fun setSubmitEnabled(enabled: Boolean) {
        if(enabled) {
            AdjustTracker.trackReferrer(requireContext())
        }

        val extra = Bundle()
        extra.putBoolean("is_new_user", true)
        ActionManager.getInstance().dispatch(Action(ActionType.REGISTRATION_NAVIGATE_HOME, extra))
    }

    override fun onDestroyView() {
        // Pairs with attachView in onViewCreated, so each view lifetime has one attach and one
        // release.
        presenter.release()

        super.onDestroyView()
    }

    override fun onAttach(context: Context?) {
        // Injection runs before super.onAttach so the presenter field is set before any lifecycle
        // work can use it.
        AndroidSupportInjection.inject(this)

        super.onAttach(context)
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        presenter.attachView(this)

        setRootBackgroundColor(R.color.color_registration_toolbar_color)
        setTitleImage(R.drawable.ic_toolbar_logo)
        setBackImage(R.drawable.svg_ic_back_black)
        showFaqButton()

        v.findViewById<EditText>(ResourceIds.etUsername).requestFocus()

        v.findViewById<EditText>(ResourceIds.etUsername)?.let {
            AppUtils.showSystemKeyboard(it)
        }

        v.findViewById<Button>(ResourceIds.btnSignUp).setOnClickListener(UsernameClickListener(this))
        v.findViewById<EditText>(ResourceIds.etUsername).addTextChangedListener(UsernameTextWatcher(this))
        v.findViewById<EditText>(ResourceIds.etReferrerCode).addTextChangedListener(ReferrerCodeTextWatcher(this))
        v.findViewById<ImageView>(ResourceIds.img_username_help).setOnClickListener(UsernameHelpClickListener(this))
        v.findViewById<ImageView>(ResourceIds.img_referrer_help).setOnClickListener(ReferrerCodeHelpClickListener(this))
    }

    /**
     * The host must be a BaseToastActivity, or the cast fails; activity!! fails if the fragment is
     * detached.
     */
    override fun showMessage(message: String) {
        (activity!! as BaseToastActivity).showToast(message)
    }

    companion object {
        fun newInstance(): RegistrationFragment {
            return RegistrationFragment()
        }
    }
}
