package game.trivia.android.ui.trivia

import game.trivia.android.network.api.BattleApi
import game.trivia.android.network.api.ChatApi
import game.trivia.android.network.api.model.game.AnswerResult

/**
 * Repository contract used by the presenter for game and chat networking.
 */
interface TriviaRepository {

    /**
     * record is a nanosecond duration measured by the presenter. choiceNumber may be -1.
     */
    fun setAnswer(questionId: Long, choiceNumber: Int, record: Long): e.a.t<AnswerResult>

    fun start()

    fun stop()

    /**
     * The presenter treats a result of 1 as success and any other value as failure.
     */
    fun stayInGame(gameId: Long): e.a.t<Int>

    fun sendChatMessage(message: String)

    fun setBattleApiListener(callback: BattleApi.Callback)

    fun setChatApiListener(callback: ChatApi.Callback)
}
