package game.trivia.android.ui.dialog

import android.os.Bundle
import android.support.v7.widget.CardView
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.oblaza.trivia.R
import game.trivia.android.audio.SoundPlayer
import game.trivia.android.i.base.BaseDialogFragment
import game.trivia.android.utils.AppUtils
import java.util.concurrent.TimeUnit

/**
 * BottomSheet Style DialogFragment for General Dialog
 */
class BottomSheetGeneralDialog : BaseDialogFragment() {

    /**
     * Holds the chain that onCreateView builds from the duration. onDestroyView clears it.
     */
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    private lateinit var title: String
    private lateinit var description: String

    /**
     * Widens the window to full width with wrapped height. window!! throws if dialog is non-null but
     * has no window.
     */
    override fun onStart() {
        super.onStart()
        dialog?.run {
            window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.BottomSheetDialogStyle)
    }

    /**
     * onDialogClosed pairs with onBottomSheetShown in onCreateView.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        SoundPlayer.getInstance().onDialogClosed()
        disposables.clear()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Anchors dialog's window to the bottom edge.
        dialog.window?.setGravity(Gravity.BOTTOM)
        val root = inflater.inflate(R.layout.dialog_bottom_sheet_general, container, false)
        SoundPlayer.getInstance().onBottomSheetShown()
        val textViewTitle = root.findViewById<TextView>(R.id.dialog_text_view_title)
        val textViewDescription = root.findViewById<TextView>(R.id.dialog_text_view_description)
        val cardContainer = root.findViewById<CardView>(R.id.dialog_card_container)
        (arguments ?: throw IllegalArgumentException("No Arguments!")).run {
            // A missing flag keeps the dialog cancelable, matching the Builder default.
            val cancelable = getBoolean(KEY_ARG_CANCELABLE, true)
            val duration = getLong(KEY_ARG_DURATION)
            // Zero or negative durations, including the Builder default of 0, schedule nothing.
            if (duration > 0) {
                disposables.add(io.reactivex.Completable.timer(duration, TimeUnit.MILLISECONDS, io.reactivex.schedulers.Schedulers.io())
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(AutoDismissAction(this@BottomSheetGeneralDialog), ErrorStackTracePrinter))
            }
            title = getString(EXTRA_TITLE) ?: ""
            description = getString(EXTRA_DESCRIPTION) ?: ""
            textViewTitle.text = title
            textViewDescription.text = description
            (cardContainer.layoutParams as ViewGroup.MarginLayoutParams).let { params ->
                val resources = resources
                // There are 20 dp on each side. The bottom margin is the Y position in dp: the
                // Builder default is 20, and it is 0 when the key is absent.
                val horizontalRules = AppUtils.dpToPx(20, resources)
                params.setMargins(horizontalRules, 0, horizontalRules, AppUtils.dpToPx(getInt(KEY_ARG_Y_POSITION), resources))
            }
            // The margins were changed on the existing params in place, so a layout pass is
            // requested to apply them.
            cardContainer.requestLayout()
            // cancelable only controls touches outside the dialog; it has no other use.
            dialog.setCanceledOnTouchOutside(cancelable)
        }
        return root
    }

    /**
     * Reads the lateinit title and description. It throws UninitializedPropertyAccessException if
     * read before onCreateView has set them.
     */
    override fun getDialogName(): String =
        "DF.GBS {" + "question=" + title + ", description=" + description + "}"

    /**
     * Provides Builder for Constructing a valid [BottomSheetGeneralDialog] Instance
     */
    class Builder {
        /**
         * build() writes an unset title or description as null.
         */
        private var title: String? = null
        private var description: String? = null
        private var cancelable: Boolean = true
        /**
         * Bottom margin in dp. It stays 20 unless setYPosition is called.
         */
        private var yPosition: Int = 20
        /**
         * Milliseconds, per TimeUnit.MILLISECONDS in onCreateView. 0 means no scheduled dismiss.
         */
        private var duration: Long = 0

        /**
         * Provides a Title value to be returned on [BottomSheetGeneralDialog]
         */
        fun setTitle(title: String): Builder {
            this.title = title
            return this
        }

        /**
         * Provides a Description Value to be returned on [BottomSheetGeneralDialog]
         */
        fun setDescription(description: String): Builder {
            this.description = description
            return this
        }

        /**
         * Provides a Cancelable Boolean Flag to be returned on [BottomSheetGeneralDialog]
         */
        fun setCancelable(cancelable: Boolean): Builder {
            this.cancelable = cancelable
            return this
        }

        /**
         * Provides Y Position Integer Value to be returned on [BottomSheetGeneralDialog]
         */
        fun setYPosition(yPosition: Int): Builder {
            this.yPosition = yPosition
            return this
        }

        /**
         * Provides long value which indicates period of time needed to elapsed before
         * auto dismissing Dialog, this won't be set if not provided.
         */
        fun setDuration(time: Long): Builder {
            this.duration = time
            return this
        }

        /**
         * Returns New Instance of [BottomSheetGeneralDialog] with bundled arguments
         */
        fun build(): BottomSheetGeneralDialog {
            val fragment = BottomSheetGeneralDialog()
            val args = Bundle()
            args.apply {
                putString(EXTRA_TITLE, title)
                putString(EXTRA_DESCRIPTION, description)
                putBoolean(KEY_ARG_CANCELABLE, cancelable)
                putInt(KEY_ARG_Y_POSITION, yPosition)
                putLong(KEY_ARG_DURATION, duration)
            }
            fragment.arguments = args
            return fragment
        }

    }

    companion object {
        private const val KEY_ARG_Y_POSITION = "extra_y_position"
        private const val EXTRA_TITLE = "extra_title"
        private const val EXTRA_DESCRIPTION = "extra_desc"
        private const val KEY_ARG_CANCELABLE = "extra_cancelable"
        private const val KEY_ARG_DURATION = "extra_duration"
    }
}
