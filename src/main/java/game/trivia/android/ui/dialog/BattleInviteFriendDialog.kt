/*
 * Shows an invitation card for one user. newInstance stores the username and user id as arguments,
 * onCreate picks a callback receiver, and onCreateView shows the name and avatar and wires the
 * buttons. The invite button's listener reads the public listener field here and reports the user
 * id through OnBattleInviteFriend, while the dismiss button only closes the dialog.
 */
package game.trivia.android.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.oblaza.trivia.R
import de.hdodenhof.circleimageview.CircleImageView
import game.trivia.android.audio.SoundPlayer
import game.trivia.android.i.base.BaseDialogFragment
import game.trivia.android.utils.AppUtils

class BattleInviteFriendDialog : BaseDialogFragment() {

    companion object {
        fun newInstance(username: String, userId: Long): BattleInviteFriendDialog {
            val inviteDialog = BattleInviteFriendDialog()
            val args = Bundle()
            args.putString("username", username)
            args.putLong("user_id", userId)
            inviteDialog.arguments = args
            return inviteDialog
        }
    }

    interface OnBattleInviteFriend {
        fun onInviteFriend(userId: Long)
    }

    /**
     * Set in onCreate from the target fragment first, then from the host activity; if neither
     * implements the interface it stays null, and invite clicks then only play a sound.
     */
    var listener: OnBattleInviteFriend? = null
    override fun getDialogName(): String = "DF.BT.IF"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.DialogTheme)
        if (targetFragment is OnBattleInviteFriend) {
            listener = targetFragment as OnBattleInviteFriend
        } else if (activity is OnBattleInviteFriend) {
            listener = activity as OnBattleInviteFriend
        }
    }

    override fun onStop() {
        super.onStop()
        SoundPlayer.SoundEffects.getInstance().playPageTransition()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        if (arguments == null) {
            throw IllegalArgumentException("No Arguments!")
        }

        val username = arguments?.getString("username")
        // getLong yields 0 when the key is missing.
        val userId = arguments?.getLong("user_id")

        val rootView = inflater.inflate(R.layout.dialog_battle_invite, container, false)
        val buttonInviteFriend = rootView.findViewById<Button>(R.id.button_invite_friend)
        val dialogDismiss = rootView.findViewById<ImageView>(R.id.dialog_button_dismiss)
        val cardAvatar = rootView.findViewById<CircleImageView>(R.id.card_avatar)
        val textUsername = rootView.findViewById<TextView>(R.id.text_username)

        SoundPlayer.SoundEffects.getInstance().playDialogEnter()

        // With no username, the avatar and name views keep their layout defaults.
        if (username != null) {
            // a random opponent gets the generic avatar
            if (username != "حریف شانسی") {
                AppUtils.setDefaultAvatar(cardAvatar, username)
            } else {
                // The comparison is exact, so any other spelling of that name gets an avatar built
                // from the name instead.
                AppUtils.setDefaultAvatar(cardAvatar, "random")
            }
            textUsername.text = username
        }
        dialogDismiss.setOnClickListener(BattleInviteDismissListener(this))
        buttonInviteFriend.setOnClickListener(BattleInviteButtonListener(this, userId))
        return rootView
    }

}
