/*
 * Builds a chat message from the title and text and delivers it to the presenter's view. It does
 * nothing while no view is attached.
 */
package game.trivia.android.ui.words

import game.trivia.android.common.chat.ChatAdapterModel as ChatMessage

class ShowMessageRunnable(private val presenter: WordGamePresenter, private val title: String, private val text: String) : Runnable {
    override fun run() {
        presenter.view?.onChatMessageReceived(ChatMessage(title, text))
    }
}
