package game.trivia.android.i.analytics

import game.trivia.android.i.base.BaseView
import game.trivia.android.common.chat.ChatAdapterModel as ChatMessage
import game.trivia.android.network.api.data.common.Promotion

/**
 * Views will show chat, participant count and etc
 */
interface GameView : BaseView {

    /**
     * @param[count]     Current user count in game
     */
    fun setUserCount(count: Int)

    /**
     * Called whenever a new message is received
     */
    fun onChatMessageReceived(chatMessage: ChatMessage)

    /**
     * Displays given promotion
     */
    fun showPromotion(promotion: Promotion)

    /**
     * @param[isAlive]          Whether current player is still in the game
     * @param[vc]               Current vc count of the player
     */
    fun onEliminationChanged(isAlive: Boolean, vc: Long)

    /**
     * Whether network connection is available or not
     */
    fun isNetworkAvailable(): Boolean

    /**
     * Game finished
     */
    fun onGameFinished()

}
