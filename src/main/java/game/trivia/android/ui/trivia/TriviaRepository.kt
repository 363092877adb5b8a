/*
 * Declares the networking operations the presenter depends on: answer submission, staying in the
 * game, chat sending, connection start and stop, and listener registration for battle and chat
 * events.
 */
package game.trivia.android.ui.trivia

import game.trivia.android.network.api.BattleEventClient
import game.trivia.android.network.api.RealtimeClient
import io.reactivex.Single
import game.trivia.android.network.api.data.common.GuessResponse

/**
 * Repository contract used by the presenter for game and chat networking.
 */
interface TriviaRepository {

    fun setAnswer(questionId: Long, choiceNumber: Int, record: Long): Single<GuessResponse>

    fun start()

    fun stop()

    fun stayInGame(gameId: Long): Single<Int>

    fun sendChatMessage(message: String)

    fun setBattleApiListener(callback: BattleEventClient.BattleEventListener)

    fun setChatApiListener(callback: RealtimeClient.RealtimeListener)
}
