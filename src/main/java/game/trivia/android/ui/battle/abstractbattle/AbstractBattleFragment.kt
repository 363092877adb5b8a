/*
 * Base fragment for battle screens. It injects dependencies, asks the subclass for a view model, a
 * layout and a binding variable, inflates the layout with data binding, and binds the view model
 * once the view exists. Screen tracking happens on attach unless a subclass opts out. Subclasses
 * free their own things in releaseResources, and showError2 turns a throwable into a bottom-sheet
 * error message.
 */
package game.trivia.android.ui.battle.abstractbattle

import android.content.Context
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.app.AppCompatActivity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.oblaza.trivia.R
import dagger.android.support.AndroidSupportInjection
import game.trivia.android.analytics.AnalyticsManager
import game.trivia.android.ui.dialog.BottomSheetGeneralDialog
import game.trivia.android.network.api.ServerException
import i.a.a.a.d_2 as Logger

abstract class AbstractBattleFragment<T : ViewDataBinding, V : AbstractBattleViewModel<*>?> : Fragment() {

    private var navigator: AbstractBattleActivity<T, *>? = null
    private var viewModel: V? = null
    lateinit var viewDataBinding : T
    private var rootView : View? = null

    abstract fun createViewModel(): V

    /**
     * Override for set binding variable
     *
     * @return variable id
     */
    abstract fun getBindingVariable(): Int

    /**
     * @return layout resource id
     */
    abstract fun getLayoutId(): Int

    /**
     * @return screen name of fragment being created, it will be used in screen tracking
     */
    abstract fun getScreenName(): String

    /**
     * @return true if fragment is supposed to track, false otherwise
     */
    open fun shouldTrackScreen(): Boolean = true

    open fun isTrackingSuppressed(): Boolean = false

    override fun onAttach(context: Context?) {
        super.onAttach(context)

        // Both hooks must agree: shouldTrackScreen true and isTrackingSuppressed false. Nothing is
        // tracked while the fragment has no activity.
        if (shouldTrackScreen() &&
                !isTrackingSuppressed()) {
            activity?.let {
                AnalyticsManager.getInstance().trackScreen(it,
                        getScreenName())
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before createViewModel so the subclass can build the view model from
        // injected fields.
        injectDependencies()
        super.onCreate(savedInstanceState)

        viewModel = createViewModel()
        setHasOptionsMenu(false)
    }

    override fun onDestroyView() {
        navigator = null
        super.onDestroyView()
    }

    /**
     * injecting the stuff which all the subClasses need to do
     */
    private fun injectDependencies() {
        AndroidSupportInjection.inject(this)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        viewDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        rootView = viewDataBinding.root
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses the view model created in onCreate; executePendingBindings applies it now instead
        // of on the next frame.
        viewDataBinding.setVariable(getBindingVariable(), viewModel)
        viewDataBinding.executePendingBindings()

        (activity as AppCompatActivity).supportActionBar?.apply {
            setHomeAsUpIndicator(R.drawable.svg_ic_back_black)
            setDisplayHomeAsUpEnabled(true)
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Subclass cleanup runs after the base onDestroy.
        releaseResources()
    }

    open fun releaseResources() {}

    fun getBinding(): T {
        return viewDataBinding
    }

    fun showError2(throwable: Throwable) {
        val errorMessage: String?

        errorMessage = if (throwable is ServerException) {
            if (throwable.description != null && throwable.description!!.isNotEmpty())
                throwable.description
            else if (throwable.message != null && throwable.message!!.isNotEmpty())
                throwable.message
            else
                getString(R.string.error_general_toast)
        } else
            getString(R.string.error_general_toast)

        errorMessage?.let {
            try {
                val dialog = BottomSheetGeneralDialog.Builder().apply {
                    setCancelable(true)
                    setTitle(getString(R.string.general_error_title))
                    setDescription(it)
                    setDuration(4000L)
                    setYPosition(60)
                }.build()
                dialog.show(activity?.supportFragmentManager, null)
            } catch (exception: IllegalStateException) {
                Logger.getInstance().logError(exception.message)
            }
        }
    }

    /**
     * Marker interface; AbstractBattleActivity implements it.
     */
    interface Host
}
