package game.trivia.android.ui.trivia

import e.a.c.g_2
import game.trivia.android.network.api.data.common.GuessResponse

internal class GuessResponseMapper<T, R>(
    private val presenter: TriviaPresenter,
    private val guessNumber: Int
) : g_2<GuessResponse, GuessResultUiModel> {
    /**
     * maxInvalidAttempts is read when each response is mapped, not when the mapper is built.
     */
    override fun apply(response: GuessResponse): GuessResultUiModel {
        return TriviaMapper.toRecordModel(
            response,
            guessNumber,
            presenter.gameConfig.maxInvalidAttempts
        )
    }
}
