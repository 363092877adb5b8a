/*
 * Implements the repository contract by forwarding each call to one of two clients. Answers,
 * pending counts and the battle listener go to the battle client, while chat messages and the chat
 * listener go to the realtime client.
 */
package game.trivia.android.ui.trivia

import game.trivia.android.network.api.BattleEventClient
import game.trivia.android.network.api.RealtimeClient
import io.reactivex.Single
import game.trivia.android.network.api.data.common.GuessResponse

/**
 * Bridges trivia battle/chat APIs with repository contract.
 */
class ApiTriviaRepository(
        private val api: BattleEventClient,
        private val chatApi: RealtimeClient)
    : TriviaRepository {

    override fun setAnswer(questionId: Long, choiceNumber: Int, record: Long): Single<GuessResponse> =
            api.submitGuess(questionId, choiceNumber, record)

    /**
     * Starts both clients together, battle client first; stop uses the same order.
     */
    override fun start() {
        api.start()
        chatApi.start()
    }

    override fun stop() {
        api.stop()
        chatApi.stop()
    }

    override fun stayInGame(gameId: Long): Single<Int> =
            api.getPendingCount(gameId)


    override fun sendChatMessage(message: String) {
        chatApi.joinRoom(message)
    }

    override fun setBattleApiListener(callback: BattleEventClient.BattleEventListener) {
        api.setListener(callback)
    }

    override fun setChatApiListener(callback: RealtimeClient.RealtimeListener) {
        chatApi.setListener(callback)
    }
}
