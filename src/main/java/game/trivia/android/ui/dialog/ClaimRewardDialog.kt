/*
 * Shows a reward prompt that cannot be cancelled, with a title, an HTML description and one action
 * button, all taken from the arguments written by newInstance. A click goes through
 * ClaimRewardButtonListener to the OnClickListener found on the target fragment or the activity,
 * and carries the action id. While the caller handles that action, it can call showProgress to
 * swap the button for a spinner and showButton to swap back.
 */
package game.trivia.android.ui.dialog

import android.os.Bundle
import android.support.v7.widget.AppCompatTextView
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.oblaza.trivia.R
import game.trivia.android.audio.SoundPlayer
import game.trivia.android.i.base.BaseDialogFragment

class ClaimRewardDialog : BaseDialogFragment() {

    override fun getDialogName(): String = "DF.CR"

    companion object {
        fun newInstance(title: String, description: String, buttonText: String, actionId: Long): ClaimRewardDialog {
            val claimRewardDialog = ClaimRewardDialog()
            val args = Bundle()
            args.putString("extra_title", title)
            args.putString("extra_description", description)
            args.putString("extra_button_text", buttonText)
            args.putLong("extra_action_identifier", actionId)
            claimRewardDialog.arguments = args
            return claimRewardDialog
        }
    }

    interface OnClickListener {
        fun onActionClick(actionId: Long)
    }

    /**
     * Set in onCreateView from the target fragment first, then from the activity; it stays null if
     * neither implements OnClickListener, and clicks then only play a sound.
     */
    var listener: OnClickListener? = null
    /**
     * These views are bound in onCreateView; calling showProgress or showButton before that
     * throws, because the lateinit fields are still unset.
     */
    private lateinit var frameRoot: FrameLayout
    private lateinit var textTitle: AppCompatTextView
    private lateinit var textDescription: AppCompatTextView
    private lateinit var buttonAction: Button
    private lateinit var progress: ProgressBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.ClaimDialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.dialog_claim_reward, container, false)
        SoundPlayer.SoundEffects.getInstance().playDialogEnter()
        if (targetFragment is OnClickListener) {
            listener = targetFragment as OnClickListener
        } else if (activity is OnClickListener) {
            listener = activity as OnClickListener
        }
        val title = arguments?.getString("extra_title")
        val description = arguments?.getString("extra_description")
        val buttonText = arguments?.getString("extra_button_text")
        // A missing key gives 0 as the action id.
        val actionIdentifier = arguments?.getLong("extra_action_identifier")

        isCancelable = false
        textTitle = rootView.findViewById(R.id.text_claim_title)
        textDescription = rootView.findViewById(R.id.text_claim_description)
        buttonAction = rootView.findViewById(R.id.button_claim_primary_action)
        frameRoot = rootView.findViewById(R.id.frame_root)
        progress = rootView.findViewById(R.id.progress_claim)

        textTitle.text = title
        // The description is parsed as HTML, and LinkMovementMethod makes any links in it respond
        // to taps.
        textDescription.text = Html.fromHtml(description)
        textDescription.movementMethod = LinkMovementMethod.getInstance()
        buttonAction.text = buttonText
        buttonAction.setOnClickListener(ClaimRewardButtonListener(this, actionIdentifier))

        return rootView
    }

    fun showProgress() {
        progress.visibility = View.VISIBLE
        // INVISIBLE rather than GONE keeps the button's space, so swapping it with the spinner
        // does not shift the layout.
        buttonAction.visibility = View.INVISIBLE
    }

    fun showButton() {
        progress.visibility = View.INVISIBLE
        buttonAction.visibility = View.VISIBLE
    }

    override fun onStop() {
        super.onStop()
        SoundPlayer.SoundEffects.getInstance().playPageTransition()
    }
}
