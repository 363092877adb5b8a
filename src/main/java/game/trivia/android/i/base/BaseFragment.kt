package game.trivia.android.i.base

import android.content.Context
import android.os.Bundle
import android.support.annotation.ColorRes
import android.support.annotation.DrawableRes
import android.support.annotation.LayoutRes
import android.support.constraint.ConstraintLayout
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.support.v7.content.res.AppCompatResources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.oblaza.trivia.R
import game.trivia.android.ResourceIds
import game.trivia.android.analytics.AnalyticsManager
import game.trivia.android.utils.AppUtils

/**
 * Base class for the app's fragments.
 *
 * It inflates the shared fragment_base layout, places the screen's content layout into its
 *   view stub and offers helpers for the header (back button, title, FAQ button), the full
 *   screen progress view and the empty view.
 *
 * Subclasses implement getContentLayoutId, getScreenName and getScreenEventName.
 */
abstract class BaseFragment : Fragment(), BaseView {

    /**
     * @return the layout id of the content layout that is inflated
     *   into the view stub of the base layout
     */
    @LayoutRes
    abstract fun getContentLayoutId(): Int

    /**
     * @return the screen name, used in toString
     */
    abstract fun getScreenName(): String

    /**
     * @return the name reported to analytics when the fragment is attached
     */
    abstract fun getScreenEventName(): String
    /**
     * Override this function to set the background of the screen using the resource id.
     * By default no background is set here.
     *
     * @return  the resource id of the background to be set
     */
    open fun getBackgroundResId(): Int? = null

    /**
     * Screen is reported in onAttach only when this is true and shouldSkipAnalytics is false.
     */
    open fun shouldTrackScreen(): Boolean = true

    /**
     * onCreateView override inflates a base fragment layout and adds the
     *   content layout to be shown
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_base, container, false)

        // Null keeps whatever background the base layout defines.
        getBackgroundResId()?.let {
            view.setBackgroundResource(it)
        }

        // Clickable root consumes touches so they don't reach views of a fragment underneath in
        // the same container.
        view.isFocusable = true
        view.isClickable = true

        /** add layout content to base stub */
        view.findViewById<ViewStub>(ResourceIds.stub_content)?.layoutResource = getContentLayoutId()
        // inflate replaces the stub in the hierarchy, so layoutResource must be set before this
        // call.
        view.findViewById<ViewStub>(ResourceIds.stub_content)?.inflate()

        /** toolbar views for base layout */
        view.findViewById<ImageView>(ResourceIds.image_back)?.setOnClickListener(CloseClickListener
        (this))

        return view
    }

    /**
     * Runs before onCreateView; with no activity the screen is not reported.
     */
    override fun onAttach(context: Context?) {
        super.onAttach(context)
        if (shouldTrackScreen() && !shouldSkipAnalytics()) {
            activity?.let {
                AnalyticsManager.getInstance().trackScreen(it, getScreenEventName())
            }
        }
    }

    /**
     * Throws if called while the fragment has no view, since view is force-unwrapped.
     */
    fun showEmptyView(@DrawableRes resId: Int, msg: CharSequence) {
        // the empty view stub is inflated only when it is not already shown
        if (view!!.findViewById<ViewStub>(ResourceIds.stub_empty_view)?.visibility != View.VISIBLE) {
            // After the first inflate the stub is gone, so later calls skip these lines and only
            // update the message and icon.
            view!!.findViewById<ViewStub>(ResourceIds.stub_empty_view)?.layoutResource = R.layout.layout_empty_view
            view!!.findViewById<ViewStub>(ResourceIds.stub_empty_view)?.inflate()
        }
        view?.findViewById<TextView>(ResourceIds.text_empty_message)?.text = msg
        view?.findViewById<ImageView>(ResourceIds.img_empty_icon)?.setImageResource(resId)
    }

    open fun shouldSkipAnalytics(): Boolean = false

    /**
     * Hides only the message and icon; the inflated empty layout stays in place.
     */
    fun hideEmptyView() {
        view?.findViewById<TextView>(ResourceIds.text_empty_message)?.visibility = View.GONE
        view?.findViewById<ImageView>(ResourceIds.img_empty_icon)?.visibility = View.GONE
    }

    /**
     * Use this function to hide the back button
     */
    fun hideBackButton() {
        view?.findViewById<ImageView>(ResourceIds.image_back)?.visibility = View.GONE
    }

    /**
     * Use this function to show the FAQ button in the header and set its click listener.
     */
    fun showFaqButton() {
        view?.findViewById<ImageView>(ResourceIds.image_faq)?.visibility = View.VISIBLE
        view?.findViewById<ImageView>(ResourceIds.image_faq)?.setOnClickListener(
            FaqClickListener(this))
    }

    /**
     * Use this function to hide the page title from the header
     */
    fun hidePageTitle() {
        view?.findViewById<TextView>(ResourceIds.text_page_title)?.visibility = View.GONE
    }

    /**
     * Use this function to show a text title in the header. The title image is hidden.
     *
     * @param title is the title to be shown
     */
    fun showTitle(title: CharSequence?) {
        // INVISIBLE rather than GONE keeps the image's space, so the header layout does not shift.
        view?.findViewById<ImageView>(ResourceIds.image_page_title)?.visibility = View.INVISIBLE
        view?.findViewById<TextView>(ResourceIds.text_page_title)?.visibility = View.VISIBLE
        view?.findViewById<TextView>(ResourceIds.text_page_title)?.text = title

    }

    /**
     * Use this function to show an image as the title in the header. The text title is hidden.
     *
     * @param titleId is the drawable resource id of the title image
     */
    fun setTitleImage(@DrawableRes titleId: Int) {
        view?.findViewById<TextView>(ResourceIds.text_page_title)?.visibility = View.INVISIBLE
        view?.findViewById<ImageView>(ResourceIds.image_page_title)?.visibility = View.VISIBLE
        // Throws if the fragment is not attached to an activity.
        view?.findViewById<ImageView>(ResourceIds.image_page_title)?.setImageDrawable(
            AppCompatResources.getDrawable(
                activity!!, titleId))
    }

    /**
     * No-op by default; nothing in this class calls it.
     */
    open fun onTitleChanged(title: String?) {

    }

    /**
     * Use this function to change the back button image and show the back button.
     *
     * @param icon of the back button
     */
    fun setBackImage(@DrawableRes icon: Int) {
        view?.findViewById<ImageView>(ResourceIds.image_back)?.setImageResource(icon)
        view?.findViewById<ImageView>(ResourceIds.image_back)?.visibility = View.VISIBLE
    }

    fun setRootBackgroundColor(@ColorRes color: Int) {
        view?.findViewById<ConstraintLayout>(ResourceIds.view_base_root)?.setBackgroundColor(
            ContextCompat.getColor(activity!!, color))
    }

    /**
     * Use this function to fade in the full screen progress view
     */
    override fun showProgress() {
        // Only alpha changes, not visibility; a new alpha animation cancels one still running on
        // the same view.
        view?.findViewById<FrameLayout>(ResourceIds.view_progress)?.animate()?.alpha(1f)?.start()
    }

    /**
     * Use this function to hide the full screen progress view
     */
    override fun hideProgress() {
        view?.findViewById<FrameLayout>(ResourceIds.view_progress)?.animate()?.alpha(0f)?.start()
    }

    /**
     * Host activity must be a BaseActivity, otherwise the cast throws.
     */
    override fun showMessage(message: String) {
        (activity!! as BaseToastActivity).showToast(message)
    }

    /**
     * Use this function to show a default error message which states that
     *   an unexpected error occurred.
     */
    override fun showGeneralError() {
        val msg = getString(R.string.error_general_toast)
        // Throws if the fragment has no context.
        AppUtils.showToast(msg, this.context!!, true)
    }

    override fun toString(): String {
        // Prefixes the screen name so instances are identifiable in logs.
        return "${getScreenName()} - ${super.toString()}"
    }
}
