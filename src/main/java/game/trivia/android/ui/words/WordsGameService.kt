/*
 * Declares the network side of the words game. Guess submissions and pending counts come back as
 * single-value t results, while realtime and battle-channel events reach the listeners registered
 * through the two setter methods.
 */
package game.trivia.android.ui.words

import io.reactivex.Single as t
import game.trivia.android.network.api.BattleChannelClient
import game.trivia.android.network.api.RealtimeClient
import game.trivia.android.network.api.data.common.GuessResponse

interface WordsGameService {

    fun submitGuess(gameId: Long, character: Char, index: Long): t<GuessResponse>

    fun pendingCount(gameId: Long): t<Int>

    fun setRealtimeListener(realtimeListener: RealtimeClient.RealtimeListener)

    fun setBattleListener(battleChannelListener: BattleChannelClient.BattleChannelListener)

    fun joinRoom(fcmToken: String)

    fun start()

    fun stop()

}
