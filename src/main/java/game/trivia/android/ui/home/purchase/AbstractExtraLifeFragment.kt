/*
 * Base screen for buying extra lives: it binds the layout once in onViewCreated, shows the
 * username, coin balance and play streak, and hands itself to the presenter as the view to call
 * back into. The same refresh of username, balance and streak bar runs from onViewCreated,
 * onResume and onTitleChanged, and setUserVisibleHint reruns onResume when the page becomes
 * visible while resumed. Purchase items start empty and appear only through showPurchaseItems2.
 * The referrer section either accepts a new code or, once a code is stored in the session, shows
 * it locked.
 */
package game.trivia.android.ui.home.purchase

import android.content.Context
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.oblaza.trivia.R
import dagger.android.support.AndroidSupportInjection
import game.trivia.android.constants.SessionPreferences
import game.trivia.android.constants.TriviaConfig
import game.trivia.android.action.Action
import game.trivia.android.action.ActionManager
import game.trivia.android.action.ActionType
import game.trivia.android.i.base.BaseFragment
import game.trivia.android.utils.AppUtils
import i.a.a.a.d_2
import javax.inject.Inject

abstract class AbstractExtraLifeFragment : BaseFragment(), ExtraLifeView, OnPurchaseItemSelectedListener {

    private lateinit var recyclerPurchaseItems: RecyclerView
    private lateinit var textTitlePurchaseItems: TextView
    internal lateinit var setReferrerEditText: EditText
    internal lateinit var setReferrerButton: Button
    private lateinit var setReferrerTitleText: TextView
    private lateinit var setReferrerImageCheck: ImageView
    private lateinit var setReferrerProgress: ProgressBar
    internal lateinit var textViewQuantity: TextView
    /**
     * These two are looked up on every access through view!!, so they throw if read before the
     * view exists or after it is destroyed.
     */
    private val text_play_streak: TextView get() = view!!.findViewById(R.id.text_play_streak)
    private val progress_bar_life: ProgressBar get() = view!!.findViewById(R.id.progress_bar_life)

    private lateinit var textPageHeader: TextView
    private lateinit var shareRefCodeTextUsername: TextView
    internal lateinit var shareRefCodeButton: Button
    private lateinit var shareRefCodeView: View

    @Inject
    lateinit var userSessionConfig: SessionPreferences
    @Inject
    lateinit var extraLifePresenter: ExtraLifePresenter

    private lateinit var adapter: PurchaseAdapter

    /**
     * Puts the referrer section in its done state: it hides the submit button, shows the check
     * mark and shows the code in a field that can no longer be edited.
     */
    private fun showSetReferrerCode(str: String) {
        setReferrerTitleText.setText(R.string.settings_prompt_your_friend_code)
        setReferrerButton.visibility = View.INVISIBLE
        setReferrerImageCheck.visibility = View.VISIBLE
        setReferrerEditText.setText(str)
        setReferrerEditText.isEnabled = false
    }

    /**
     * Refreshes the header values each time the fragment resumes; setUserVisibleHint also calls
     * this directly.
     */
    override fun onResume() {
        super.onResume()
        shareRefCodeTextUsername.text = getString(R.string.direction_placeholder, userSessionConfig.username)
        textViewQuantity.text = String.format(TriviaConfig.APP_LOCALE,
                getString(R.string.vc_format), userSessionConfig.coinBalance.value)

        val streak = userSessionConfig.streak
        text_play_streak.text = streak.description
        text_play_streak.visibility = View.VISIBLE
        // A max of 100 sets the scale for the value from AppUtils.toPercent, and the bar animates
        // from whatever it currently shows to that value.
        progress_bar_life.max = 100

        val lifeProgress = AppUtils.toPercent(streak)
        AppUtils.animateProgress(
                progress_bar_life,
                progress_bar_life.progress,
                lifeProgress,
                350,
                350)
    }

    /**
     * Repeats the onResume refresh, but only when the tag equals this screen's name "F.EL" and the
     * fragment is resumed, so refreshes for other screens, or ones that arrive while paused, are
     * ignored.
     */
    override fun onTitleChanged(tag: String?) {
        d_2.a().i("Refresh Action Received on AbstractELFragment. Tag=$tag")
        if (tag == getScreenName() && isResumed) {
            shareRefCodeTextUsername.text = getString(R.string.direction_placeholder, userSessionConfig.username)
            textViewQuantity.text = String.format(TriviaConfig.APP_LOCALE,
                    getString(R.string.vc_format), userSessionConfig.coinBalance.value)

            val streak = userSessionConfig.streak
            text_play_streak.text = streak.description
            text_play_streak.visibility = View.VISIBLE
            progress_bar_life.max = 100

            val lifeProgress = AppUtils.toPercent(streak)
            AppUtils.animateProgress(
                    progress_bar_life,
                    progress_bar_life.progress,
                    lifeProgress,
                    350,
                    350)
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The toolbar shows its plus icon only while this page is not visible.
        val bundle = Bundle()
        bundle.putBoolean("has_plus_icon", !isVisibleToUser)
        ActionManager.instance.dispatch(Action(ActionType.TOOLBAR_HAS_PLUS_ICON, bundle))
        // Only calls onResume when already resumed, since the hint can arrive before the view
        // exists and the refresh reads views.
        if (isVisibleToUser && isResumed) {
            onResume()
        }
    }

    override fun onDestroyView() {
        // The presenter is released while the views it could call into still exist.
        extraLifePresenter.release()
        super.onDestroyView()
    }

    override fun onAttach(context: Context?) {
        // Injection runs before super.onAttach so userSessionConfig and extraLifePresenter are set
        // before any later lifecycle method reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun shouldTrackScreen() = false

    override fun getScreenName() = "F.EL"

    override fun getScreenEventName() = "extra_lives"

    override fun getContentLayoutId() = R.layout.fragment_extra_life

    /**
     * A rejected code changes nothing here, so the field stays open for another try. An accepted
     * code is taken from the field, locked in place and saved as userReferrer, so later
     * onViewCreated calls take the stored-code branch.
     */
    override fun showReferrerState(isAccepted: Boolean) {
        if (isAccepted) {
            val enteredCode = setReferrerEditText.text.toString()
            showSetReferrerCode(enteredCode)
            userSessionConfig.userReferrer = enteredCode
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The presenter is attached before the views are looked up, and it is released again in
        // onDestroyView.
        extraLifePresenter.attachView(this)

        view.setBackgroundColor(resources.getColor(R.color.grey_100))
        hideBackButton()
        hidePageTitle()

        textPageHeader = view.findViewById(R.id.text_page_header)
        shareRefCodeTextUsername = view.findViewById(R.id.text_share_ref_code)
        shareRefCodeButton = view.findViewById(R.id.button_share_ref_code)
        shareRefCodeView = view.findViewById(R.id.view_share_ref_code)

        textViewQuantity = view.findViewById(R.id.textLifeQuantity)
        recyclerPurchaseItems = view.findViewById(R.id.recycler_purchase_items)
        textTitlePurchaseItems = view.findViewById(R.id.text_title_purchase_items)
        setReferrerEditText = view.findViewById(R.id.edit_text_set_referrer)
        setReferrerButton = view.findViewById(R.id.button_set_referrer)
        setReferrerTitleText = view.findViewById(R.id.text_title_set_referrer)
        setReferrerImageCheck = view.findViewById(R.id.image_check_set_referrer)
        setReferrerProgress = view.findViewById(R.id.progress_set_referrer)

        shareRefCodeTextUsername.text = getString(R.string.direction_placeholder, userSessionConfig.username)
        textViewQuantity.text = String.format(
                TriviaConfig.APP_LOCALE,
                getString(R.string.vc_format),
                userSessionConfig.coinBalance.value)

        // Button click listeners.
        shareRefCodeButton.setOnClickListener(InviteClickListener(this))
        shareRefCodeView.setOnClickListener(ProxyClickListener(this))
        textPageHeader.movementMethod = LinkMovementMethod.getInstance()

        // Show the play streak and animate the life progress.
        val streak = userSessionConfig.streak
        text_play_streak.text = streak.description
        text_play_streak.visibility = View.VISIBLE

        progress_bar_life.max = 100
        val lifeProgress = AppUtils.toPercent(streak)
        AppUtils.animateProgress(
                progress_bar_life,
                progress_bar_life.progress,
                lifeProgress,
                350,
                350)

        // Initialize purchase item recycler view.
        val items = ArrayList<PurchaseItem>()
        // Nested scrolling is turned off so the list does not scroll on its own inside the page.
        recyclerPurchaseItems.isNestedScrollingEnabled = false
        // The adapter starts with an empty list; real items arrive through showPurchaseItems2.
        adapter = PurchaseAdapter(items)
        adapter.setListener(this)
        recyclerPurchaseItems.adapter = adapter
        recyclerPurchaseItems.layoutManager = LinearLayoutManager(requireContext())

        // Initialize referrer view state.
        val isSubmitted = !userSessionConfig.userReferrer.isNullOrBlank()
        if (!isSubmitted) {
            setReferrerEditText.addTextChangedListener(ReferrerTextWatcher(this))
            setReferrerButton.setOnClickListener(SubmitClickListener(this))
        } else {
            showSetReferrerCode(userSessionConfig.userReferrer!!)
        }
    }

    /**
     * Does nothing for an empty list or when the fragment is no longer added, which leaves the
     * title and list in their layout state. Otherwise it reveals both and replaces the adapter's
     * items.
     */
    open fun showPurchaseItems2(items: MutableList<PurchaseItem>) {
        if (items.isNotEmpty() && isAdded) {
            textTitlePurchaseItems.visibility = View.VISIBLE
            recyclerPurchaseItems.visibility = View.VISIBLE
            adapter.setItems(items)
        }
    }

    override fun onEmpty() {
    }

    /**
     * While a request runs, the submit button and the field are disabled so the code cannot be
     * changed or sent twice.
     */
    override fun showProgress(isLoading: Boolean) {
        setReferrerProgress.visibility = if (isLoading) View.VISIBLE else View.GONE
        setReferrerButton.isEnabled = !isLoading
        setReferrerEditText.isEnabled = !isLoading
    }

    /**
     * As a whole-string pattern it accepts a letter followed by 4 to 15 letters, digits or
     * underscores, which is 5 to 16 characters in total; for example "ab_12" matches and "1abcd"
     * does not.
     */
    internal val usernamePattern = Regex("[A-Za-z][A-Za-z_0-9]{4,15}")
}
