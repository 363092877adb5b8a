/*
 * Per-row state for the invite list. It exposes the user's name to the layout, passes the user to
 * the adapter's listener on invite, and hands the avatar view and username to
 * AppUtils.setDefaultAvatar.
 */
package game.trivia.android.ui.battle.battleinvitefriend.adapter

import android.databinding.ObservableField
import de.hdodenhof.circleimageview.CircleImageView
import game.trivia.android.network.api.data.battle.BattleUser
import game.trivia.android.utils.AppUtils

class BattleInviteFriendItemViewModel(
    private var battleUser: BattleUser,
    private val listener: BattleInviteFriendAdapter.InviteListener?
) {

    val username = ObservableField<String>(battleUser.username)

    fun invite() {
        listener?.onInvite(battleUser)
    }

    fun loadAvatar(avatar: CircleImageView) {
        AppUtils.setDefaultAvatar(avatar, battleUser.username)
    }
}
