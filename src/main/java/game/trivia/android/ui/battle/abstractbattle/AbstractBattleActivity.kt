package game.trivia.android.ui.battle.abstractbattle

import android.app.Dialog
import android.content.Context
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.app.AppCompatDelegate
import com.oblaza.trivia.R
import dagger.android.AndroidInjection
import game.trivia.android.constants.ApiConstants
import java.util.Locale

/**
 * Subclasses supply the layout, the binding variable id and the view model, and onCreate uses all
 * three.
 */
abstract class AbstractBattleActivity<T : ViewDataBinding, V : AbstractBattleViewModel<*>?> : AppCompatActivity(), AbstractBattleFragment.Host {

    lateinit var viewDataBinding : T
    private lateinit var progressDialog : Dialog

    abstract fun getLayoutId(): Int

    abstract fun getViewModel(): V

    abstract fun getBindingVariable(): Int

    /**
     * The window background is transparent so only the layout content shows. Cancel and outside
     * touch are both off, so only dismissProgressDialog closes it.
     */
    private fun createProgressDialog() {
        progressDialog = Dialog(this)
        if (progressDialog.window != null) {
            progressDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        progressDialog.setContentView(R.layout.dialog_battle_progress)
        progressDialog.setCancelable(false)
        progressDialog.setCanceledOnTouchOutside(false)
    }

    fun dismissProgressDialog() {
        if (progressDialog.isShowing)
            progressDialog.dismiss()
    }

    /**
     * If a dialog is already showing, it is dismissed and a new one replaces the reference, so
     * dismissProgressDialog always closes the only one.
     */
    fun showProgressDialog() {
        if (!progressDialog.isShowing)
            progressDialog.show()
        else {
            // the current dialog is already showing, replace it with a fresh one
            progressDialog.dismiss()
            createProgressDialog()
            progressDialog.show()
        }
    }

    /**
     * Every battle activity runs in the Persian locale, whatever the device setting is.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(wrapContext(newBase))
    }

    private fun wrapContext(context: Context): Context {
        val resources = context.resources
        val config = resources.configuration
        // This sets the JVM-wide default locale, so formatting across the whole process changes,
        // not just in this activity.
        Locale.setDefault(ApiConstants.persianLocale)
        config.setLocale(ApiConstants.persianLocale)
        // The layout direction follows the locale, which makes it right-to-left.
        config.setLayoutDirection(ApiConstants.persianLocale)
        return context.createConfigurationContext(config)
    }

    /**
     * Injection runs before binding, so getViewModel may rely on injected fields. The progress
     * dialog is built last, and showProgressDialog or dismissProgressDialog throw until it exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Lets vector drawables from resources work on older platform versions.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

        injectDependencies() // inject all the dependencies

        bindViewDataBinding() // bind the view model with xml

        createProgressDialog() // create progressDialog
    }

    /**
     * injecting the stuff which all the subClasses need to do
     */
    private fun injectDependencies() {
        AndroidInjection.inject(this)

    }

    /**
     * binding view data with view model
     */
    private fun bindViewDataBinding() {
        viewDataBinding = DataBindingUtil.setContentView(this, getLayoutId())
        viewDataBinding.setVariable(getBindingVariable(), getViewModel())
        viewDataBinding.executePendingBindings()
    }

    /**
     * @return the activity's binding
     */
    fun getBinding(): T {
        return viewDataBinding
    }
}
