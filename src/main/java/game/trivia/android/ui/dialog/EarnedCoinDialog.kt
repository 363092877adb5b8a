package game.trivia.android.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import com.oblaza.trivia.R
import de.hdodenhof.circleimageview.CircleImageView
import game.trivia.android.audio.SoundPlayer
import game.trivia.android.i.base.BaseDialogFragment
import game.trivia.android.utils.AppUtils

/**
 * Shows an earned coin amount with the user's avatar. The amount reaches the host only through
 * OnEarnedCoinDialogActionListener.
 */
class EarnedCoinDialog : BaseDialogFragment() {

    internal var actionListener: OnEarnedCoinDialogActionListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.DialogTheme)
        // targetFragment is checked before activity, so it wins when both implement the listener. When neither
        // does, actionListener stays null and confirming only plays the sound.
        if (targetFragment is OnEarnedCoinDialogActionListener) {
            actionListener = targetFragment as OnEarnedCoinDialogActionListener
        } else if (activity is OnEarnedCoinDialogActionListener) {
            actionListener = activity as OnEarnedCoinDialogActionListener
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        SoundPlayer.getInstance().onDialogClosed()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_earned_coin, container, false)
        // Paired with onDialogClosed in onDestroyView.
        SoundPlayer.getInstance().onDialogShown()
        (arguments ?: throw IllegalArgumentException("No Arguments!")).let {
            // A missing coin entry yields 0 rather than an error. Only a missing bundle throws,
            // just above.
            val coinValue = it.getInt(KEY_ARG_EARNED_COIN, 0)
            // When no string was stored, the avatar view keeps its layout default.
            it.getString(KEY_ARG_AVATAR_URL)?.run {
                view.findViewById<CircleImageView>(R.id.dialog_image_avatar).let {
                    AppUtils.setDefaultAvatar(it, this)
                }
            }
            view.findViewById<ImageView>(R.id.dialog_button_earned_dismiss).setOnClickListener(DismissClickListener3(this))
            view.findViewById<Button>(R.id.dialog_button_primary).setOnClickListener(ConfirmClickListener(this, coinValue))
        }
        return view
    }

    override fun getDialogName(): String =
        "DF.EC"

    /**
     * Listener Interface for Earned Coin Dialog Events
     */
    interface OnEarnedCoinDialogActionListener {

        /**
         * Triggered When User decided to accept Earned Coin Amount .
         * @param earnedCoinAmount total Earned Coin Amount
         */
        fun onCoinsConfirmed(earnedCoinAmount: Int)

    }

    companion object {

        /**
         * newInstance stores the username under this key, and onCreateView reads it back as the avatar
         * value.
         */
        private const val KEY_ARG_AVATAR_URL = "username"
        private const val KEY_ARG_EARNED_COIN = "earned_coin"

        /**
         * Returns new Instance of [EarnedCoinDialog] with Bundled Arguments
         */
        @JvmStatic
        fun newInstance(username: String, coinCount: Int): EarnedCoinDialog {
            val dialog = EarnedCoinDialog()
            val argument = Bundle()
            argument.apply {
                putString(KEY_ARG_AVATAR_URL, username)
                putInt(KEY_ARG_EARNED_COIN, coinCount)
            }
            dialog.arguments = argument
            return dialog
        }
    }
}
