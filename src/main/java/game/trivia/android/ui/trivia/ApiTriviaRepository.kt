package game.trivia.android.ui.trivia

import game.trivia.android.network.api.BattleApi
import game.trivia.android.network.api.ChatApi
import game.trivia.android.network.api.model.game.AnswerResult

/**
 * Bridges trivia battle/chat APIs with repository contract.
 */
class ApiTriviaRepository(
        private val api: BattleApi,
        private val chatApi: ChatApi)
    : TriviaRepository {

    override fun setAnswer(questionId: Long, choiceNumber: Int, record: Long): e.a.t<AnswerResult> =
            api.setAnswer(questionId, choiceNumber, record)

    /**
     * The battle API starts before chat, and stop() follows the same order.
     */
    override fun start() {
        api.start()
        chatApi.start()
    }

    override fun stop() {
        api.stop()
        chatApi.stop()
    }

    override fun stayInGame(gameId: Long): e.a.t<Int> =
            api.stayInGame(gameId)


    override fun sendChatMessage(message: String) {
        chatApi.joinRoom(message)
    }

    /**
     * Listeners are set on the underlying APIs. The presenter calls both setters in its init.
     */
    override fun setBattleApiListener(callback: BattleApi.Callback) {
        api.setListener(callback)
    }

    override fun setChatApiListener(callback: ChatApi.Callback) {
        chatApi.setListener(callback)
    }
}
