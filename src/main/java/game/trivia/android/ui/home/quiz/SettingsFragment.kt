/*
 * Drives the settings screen. After injection in onAttach, onViewCreated binds the views, fills
 * them from SessionPreferences and FirebaseTopicSubscriber, and wires small listener classes that
 * call back into this fragment's internal members. Referrer submission and logout go to
 * SettingsPresenter, which answers through the SettingsView methods here; the presenter is
 * attached in onViewCreated and released in onDestroyView. The logout and log-report dialogs both
 * target this fragment, so their button clicks arrive in onPrimaryClick and onSecondaryClick.
 */
package game.trivia.android.ui.home.quiz

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.SwitchCompat
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.oblaza.trivia.R
import dagger.android.support.AndroidSupportInjection
import de.hdodenhof.circleimageview.CircleImageView
import game.trivia.android.analytics.AnalyticsManager
import game.trivia.android.constants.SessionPreferences
import game.trivia.android.action.Action
import game.trivia.android.action.ActionManager
import game.trivia.android.action.ActionType
import game.trivia.android.i.base.BaseFragment
import game.trivia.android.ui.dialog.GeneralDialog
import game.trivia.android.notifications.FirebaseTopicSubscriber
import game.trivia.android.upload.PendingLogUploader
import game.trivia.android.utils.AppUtils
import game.trivia.android.utils.SpannableUtils
import javax.inject.Inject

class SettingsFragment : BaseFragment(),
        SettingsView,
        GeneralDialog.PrimaryListener,
        GeneralDialog.SecondaryListener {

    /**
     * Set in onAttach; the listener classes reach presenter, userSessionConfig and topicsPref
     * through the fragment, so these must exist before any view listener fires.
     */
    @set:Inject
    lateinit var presenter: SettingsPresenter

    @set:Inject
    lateinit var userSessionConfig: SessionPreferences

    @set:Inject
    lateinit var topicsPref: FirebaseTopicSubscriber

    /**
     * Taps toward opening the log-report dialog; VersionClickListener increments it and resets it
     * to 0 at 5.
     */
    internal var easterClickCount = 0

    /**
     * Set once the user confirms the log-report dialog, after which version taps only show a
     * toast; it is not saved, so a new fragment instance starts at false.
     */
    internal var easterEggUnlocked = false

    override fun getContentLayoutId(): Int {
        return R.layout.fragment_settings
    }

    override fun getScreenEventName(): String {
        return "settings"
    }

    override fun getScreenName(): String {
        return "F.ST"
    }

    private lateinit var textVersion: TextView
    private lateinit var textUsername: TextView
    private lateinit var textPhoneNumber: TextView
    private lateinit var imageAvatar: CircleImageView
    private lateinit var textContactUs: TextView
    private lateinit var textFAQ: TextView
    private lateinit var textTerms: TextView
    private lateinit var textPrivacy: TextView
    private lateinit var textLogout: TextView
    private lateinit var buttonInstagram: ImageView
    private lateinit var buttonTwitter: ImageView
    internal lateinit var textReferrer: TextView
    internal lateinit var buttonSetReferrer: Button
    private lateinit var textSetReferrer: TextView
    private lateinit var progressSetReferrer: ProgressBar
    private lateinit var imageSetReferrerCheck: ImageView
    private lateinit var switchTopicJ: SwitchCompat
    private lateinit var switchTopicW: SwitchCompat
    private lateinit var switchSound: SwitchCompat

    /**
     * Releases the presenter before the view goes away, pairing with attachView in onViewCreated.
     */
    override fun onDestroyView() {
        presenter.release()
        super.onDestroyView()
    }

    /**
     * Injection runs before super.onAttach so the lateinit dependencies are ready when
     * onViewCreated reads them.
     */
    override fun onAttach(context: Context?) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        presenter.attachView(this)
        view.setBackgroundColor(ContextCompat.getColor(context!!, R.color.grey_300))
        setBackImage(R.drawable.svg_ic_back_black)
        showTitle(SpannableUtils.colored(Color.BLACK, getString(R.string.settings_page_title)))

        textVersion = view.findViewById(R.id.text_version)
        textUsername = view.findViewById(R.id.text_username)
        textPhoneNumber = view.findViewById(R.id.text_phone_number)
        imageAvatar = view.findViewById(R.id.card_avatar)

        textTerms = view.findViewById(R.id.text_terms)
        textContactUs = view.findViewById(R.id.text_contact_us)
        textFAQ = view.findViewById(R.id.text_faq)
        textTerms = view.findViewById(R.id.text_terms)
        textPrivacy = view.findViewById(R.id.text_privacy)
        textLogout = view.findViewById(R.id.text_logout)
        buttonInstagram = view.findViewById(R.id.image_instagram)
        buttonTwitter = view.findViewById(R.id.image_twitter)
        textReferrer = view.findViewById(R.id.text_referrer)
        buttonSetReferrer = view.findViewById(R.id.button_submit_referrer)
        textSetReferrer = view.findViewById(R.id.text_enter_referrer_code)
        progressSetReferrer = view.findViewById(R.id.progress_set_referrer)
        imageSetReferrerCheck = view.findViewById(R.id.image_tick)
        switchTopicJ = view.findViewById(R.id.switch_topic_jet)
        switchTopicW = view.findViewById(R.id.switch_topic_words)
        switchSound = view.findViewById(R.id.switch_sound)

        // Initial states are set before the listeners are attached, so restoring them neither logs
        // analytics nor re-subscribes to topics.
        switchTopicJ.isChecked = topicsPref.isSubscribed("JetQNotif")
        switchTopicW.isChecked = topicsPref.isSubscribed("WordsNotif")
        switchSound.isChecked = userSessionConfig.isSoundEnabled

        switchTopicJ.setOnCheckedChangeListener(JetNotifListener(this))
        switchTopicW.setOnCheckedChangeListener(WordsNotifListener(this))
        switchSound.setOnCheckedChangeListener(SoundSwitchListener(this))

        textVersion.text = String.format("Version %s", "4.0.6-CB")
        textUsername.text = userSessionConfig.username
        textPhoneNumber.text = userSessionConfig.phoneNumber
        // The stored username must be non-null here; a null value throws.
        AppUtils.setDefaultAvatar(imageAvatar, userSessionConfig.username!!)

        // Without a stored referrer the field stays editable and gets its watcher and submit
        // handler; with one, the block is shown read-only and no submit handler is attached.
        val referrer = userSessionConfig.userReferrer
        if (referrer.isNullOrBlank()) {
            textReferrer.addTextChangedListener(ReferrerTextWatcher(this))
            buttonSetReferrer.setOnClickListener(SubmitReferrerListener(this))
        } else {
            showReferrerSet(userSessionConfig.userReferrer!!)
        }

        // One shared LinkClickListener serves all six link views below.
        val linkClickListener = LinkClickListener(this)

        textTerms.setOnClickListener(linkClickListener)
        textPrivacy.setOnClickListener(linkClickListener)
        buttonInstagram.setOnClickListener(linkClickListener)
        buttonTwitter.setOnClickListener(linkClickListener)
        textContactUs.setOnClickListener(linkClickListener)
        textFAQ.setOnClickListener(linkClickListener)
        textLogout.setOnClickListener(LogoutClickListener(this))

        textVersion.setOnClickListener(VersionClickListener(this))
    }

    /**
     * Disables the button and field while a submission is pending, so the code cannot be edited or
     * resent until the presenter passes false.
     */
    override fun showReferrerLoading(show: Boolean) {
        this.progressSetReferrer.visibility = if (show) View.VISIBLE else View.GONE
        this.buttonSetReferrer.isEnabled = !show
        this.textReferrer.isEnabled = !show
    }

    /**
     * On success the text still in the field is shown as set, saved as the referrer, and a
     * TOOLBAR_SET_DATA action is dispatched; userId is not used, and a failure changes nothing
     * here.
     */
    override fun onReferrerSubmitResult(success: Boolean, userId: Long) {
        if (!success) return
        val enteredReferrer = this.textReferrer.text.toString()
        showReferrerSet(enteredReferrer)
        userSessionConfig.userReferrer = enteredReferrer
        ActionManager.getInstance().dispatch(Action(ActionType.TOOLBAR_SET_DATA, null))
    }

    /**
     * Called by the presenter; hands logout to whatever handles HOME_LOG_OUT on the ActionManager.
     */
    override fun onLogoutRequested() {
        ActionManager.getInstance().dispatch(Action(ActionType.HOME_LOG_OUT, null))
    }

    /**
     * Puts the referrer block in its read-only look: new hint text, submit button hidden but still
     * taking space, check mark shown, code filled in and field disabled.
     */
    private fun showReferrerSet(referrer: String) {
        textSetReferrer.setText(R.string.settings_prompt_your_friend_code)
        buttonSetReferrer.visibility = View.INVISIBLE
        imageSetReferrerCheck.visibility = View.VISIBLE
        textReferrer.text = referrer
        textReferrer.isEnabled = false
    }

    /**
     * Only the log-report dialog carries this tag, so the logout dialog's cancel click falls
     * through here.
     */
    override fun onPrimaryClick(dialog: GeneralDialog) {
        if ("TAG_DIALOG_EASTER" == dialog.tag) {
            easterEggUnlocked = true
            PendingLogUploader.uploadPendingLogs(requireContext())
        }
    }

    /**
     * There is no tag check, so any secondary click is taken as logout confirmation.
     */
    override fun onSecondaryClick(dialog: GeneralDialog) {
        AnalyticsManager.getInstance().logProfileLogout()
        presenter.logout()
    }

    companion object {

        /**
         * One letter, then 4 to 15 letters, digits or underscores, 5 to 16 characters in all:
         * "ab_12" fits, "1abcd" does not.
         */
        internal val USERNAME_PATTERN = Regex("[A-Za-z][A-Za-z_0-9]{4,15}")

        fun create(): SettingsFragment {
            return SettingsFragment()
        }

    }
}
