/*
 * Callbacks from invitation rows: the invite button, and an item click overloaded for a
 * MiniGameInstance or a GameInfo.
 */
package game.trivia.android.ui.home.invitation

import game.trivia.android.network.api.models.core.GameInfo
import game.trivia.android.network.api.models.core.MiniGameInstance

interface InvitationListener {
    fun onInviteClicked()
    fun onItemClicked(item: MiniGameInstance, position: Int, correctOptionIndex: Int)
    fun onItemClicked(item: GameInfo, position: Int, correctOptionIndex: Int)
}
