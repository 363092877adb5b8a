/*
 * Runnable that wraps sender and text in a chat adapter model and delivers it to the view, doing
 * nothing without one.
 */
package game.trivia.android.ui.trivia

import game.trivia.android.common.chat.ChatAdapterModel as ChatMessage

internal class NotifyMessageTask(
    private val presenter: TriviaPresenter,
    private val sender: String,
    private val message: String
): Runnable {
    override fun run() {
        presenter.view?.onChatMessageReceived(ChatMessage(sender, message))
    }
}
