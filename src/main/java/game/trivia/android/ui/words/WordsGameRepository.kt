package game.trivia.android.ui.words

import e.a.t
import game.trivia.android.network.api.BattleChannelClient
import game.trivia.android.network.api.RealtimeClient
import game.trivia.android.network.api.data.common.GuessResponse

class WordsGameRepository(private val api: BattleChannelClient, private val chatApi: RealtimeClient) : WordsGameService {
    override fun guessLetter(wordId: Long, character: Char, record: Long): t<GuessResponse> = api.guessLetter(wordId, character, record)
    override fun useExtraLife(gameId: Long): t<Int> = api.useExtraLife(gameId)

    /**
     * Starts the game channel before chat. stop shuts them down in the same order.
     */
    override fun start() {
        api.start()
        chatApi.start()
    }

    override fun stop() {
        api.stop()
        chatApi.stop()
    }

    override fun sendChatMessage(message: String) {
        chatApi.joinRoom(message)
    }

    /**
     * Game events and chat events go to separate listeners on separate clients.
     */
    override fun setListener(callback: BattleChannelClient.BattleChannelListener) {
        api.setListener(callback)
    }

    override fun addChatListener(callback: RealtimeClient.RealtimeListener) {
        chatApi.setListener(callback)
    }

}
