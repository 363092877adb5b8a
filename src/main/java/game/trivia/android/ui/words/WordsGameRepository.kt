/*
 * Implements WordsGameService by handing each call to one of two clients. The battle-channel
 * client handles guesses, pending counts and battle events, while the realtime client handles chat
 * room joins and realtime events. start and stop drive both clients together, and listeners are
 * registered on whichever client raises the events.
 */
package game.trivia.android.ui.words

import io.reactivex.Single as t
import game.trivia.android.network.api.BattleChannelClient
import game.trivia.android.network.api.RealtimeClient
import game.trivia.android.network.api.data.common.GuessResponse

class WordsGameRepository(private val api: BattleChannelClient, private val chatApi: RealtimeClient) : WordsGameService {
    /**
     * Returns the client's Single unchanged, with no extra scheduling or error handling added
     * here.
     */
    override fun submitGuess(wordId: Long, character: Char, record: Long): t<GuessResponse> = api.submitGuess(wordId, character, record)
    override fun pendingCount(gameId: Long): t<Int> = api.getPendingCount(gameId)

    /**
     * Starts the battle client before the realtime one. stop shuts them down in the same order.
     */
    override fun start() {
        api.start()
        chatApi.start()
    }

    override fun stop() {
        api.stop()
        chatApi.stop()
    }

    override fun joinRoom(message: String) {
        chatApi.joinRoom(message)
    }

    override fun setBattleListener(callback: BattleChannelClient.BattleChannelListener) {
        api.setListener(callback)
    }

    override fun setRealtimeListener(callback: RealtimeClient.RealtimeListener) {
        chatApi.setListener(callback)
    }

}
