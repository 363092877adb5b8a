/*
 * Shows a timed dialog for a question number read from its arguments, and reports to a host
 * listener how it was closed. onCreateView wires three click listeners, which act through the
 * dialog's listener, extraLifeUsed and questionNumber fields. onViewCreated starts a 100-tick
 * countdown that drives the progress views and dismisses the dialog when it completes. onDismiss
 * then reports onExtraLifeDismissed unless extraLifeUsed was set beforehand. The not-now listener
 * sets that flag before dismissing and then reports onExtraLifeUsed. Instances need arguments from
 * newInstance, or onCreateView throws.
 */
package game.trivia.android.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.oblaza.trivia.R
import game.trivia.android.ResourceIds
import game.trivia.android.audio.SoundPlayer
import game.trivia.android.i.base.BaseDialogFragment
import java.util.concurrent.TimeUnit

class ExtraLifeDialog : BaseDialogFragment() {

    /**
     * Holds the countdown subscription. Clearing it in onDestroyView disposes it, so no later
     * ticks touch the destroyed views and the countdown does not dismiss the dialog.
     */
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    /**
     * Chosen in onCreate. While it is null, neither callback reaches a host.
     */
    internal var listener: OnExtraLifeUseListener? = null
    /**
     * Read in onDismiss. A true value suppresses onExtraLifeDismissed, and in these files only the
     * not-now listener sets it.
     */
    internal var extraLifeUsed: Boolean = false
    /**
     * Filled in onCreateView and passed unchanged to both callbacks.
     */
    internal var questionNumber: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.DialogTheme)
        // targetFragment takes precedence over activity. With neither, listener is null and both callbacks are
        // skipped.
        if (targetFragment is OnExtraLifeUseListener) {
            listener = targetFragment as OnExtraLifeUseListener
        } else if (activity is OnExtraLifeUseListener) {
            listener = activity as OnExtraLifeUseListener
        }
    }

    /**
     * Runs both for button dismissals and for the countdown's dismissAllowingStateLoss, so
     * reaching the end of the countdown also reports onExtraLifeDismissed.
     */
    override fun onDismiss(dialogInterface: DialogInterface?) {
        super.onDismiss(dialogInterface)
        if (!extraLifeUsed) {
            listener?.onExtraLifeDismissed(questionNumber)
        }
    }

    /**
     * onDialogClosed pairs with onDialogShown in onCreateView. disposables.clear() runs before
     * super.onDestroyView().
     */
    override fun onDestroyView() {
        SoundPlayer.getInstance().onDialogClosed()
        disposables.clear()
        super.onDestroyView()
    }

    override fun onCreateView(inflater: LayoutInflater, view: ViewGroup?, savedInstanceState: Bundle?): View? {
        val layout = inflater.inflate(R.layout.dialog_extra_life, view)
        SoundPlayer.getInstance().onDialogShown()

        (arguments ?: throw IllegalArgumentException("No Arguments!")).let {
            // A missing key yields 0.
            questionNumber = it.getInt(KEY_ARG_QUESTION_ID, 0)
            layout.apply {
                findViewById<TextView>(ResourceIds.text_use_extra_life).apply {
                    setOnClickListener(UseExtraLifeClickListener(this@ExtraLifeDialog))
                }
                findViewById<ImageView>(ResourceIds.dialog_button_dismiss).apply {
                    setOnClickListener(DismissIconClickListener(this@ExtraLifeDialog))
                }
                findViewById<Button>(ResourceIds.button_not_now).apply {
                    // This is the only button whose path reports onExtraLifeUsed.
                    setOnClickListener(NotNowClickListener(this@ExtraLifeDialog))
                }
            }
        }

        return layout
    }

    /**
     * intervalRange(0, 100, 0, 50 ms) emits 0 through 99, one value every 50 ms, starting
     * immediately. That makes 100 × 50 ms, about 5 seconds, before doOnComplete dismisses the
     * dialog.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The chain is registered in disposables so that the clear() call in onDestroyView reaches it.
        disposables.add(
                io.reactivex.Flowable.intervalRange(0, 100, 0, 50, TimeUnit.MILLISECONDS)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .doOnComplete(CountdownCompleteAction(this))
                        .subscribe(CountdownProgressConsumer(view), ErrorLogConsumer))
    }

    /**
     * Returns a constant, so unlike the bottom sheet's name it does not depend on onCreateView
     * having run.
     */
    override fun getDialogName(): String =
        "DF.EL"

    /**
     * Listener to communicate with host of this [ExtraLifeDialog]
     */
    interface OnExtraLifeUseListener {

        /**
         * Triggered when the not-now button is tapped, with the current question number
         */
        fun onExtraLifeUsed(questionNumber: Int)

        /**
         * Triggered when the dialog is dismissed any other way, with the current question number
         */
        fun onExtraLifeDismissed(questionNumber: Int)
    }

    companion object {
        /**
         * newInstance writes this key and onCreateView reads it.
         */
        private const val KEY_ARG_QUESTION_ID = "question_number"

        /**
         * Returns new Instance of [ExtraLifeDialog] with Bundled Arguments
         */
        @JvmStatic
        fun newInstance(questionNumber: Int): ExtraLifeDialog {
            val dialog = ExtraLifeDialog()
            val argument = Bundle()
            argument.apply {
                putInt(KEY_ARG_QUESTION_ID, questionNumber)
            }
            // Values stored in arguments stay with the fragment when the framework recreates it,
            // and onCreateView depends on them being present.
            dialog.arguments = argument
            return dialog
        }

    }
}
