/*
 * Rx mapping step that turns a GuessResponse into a GuessResultUIModel through
 * Mapper.toRecordModel, adding the guess number and the configured maximum of invalid attempts.
 */
package game.trivia.android.ui.trivia

import io.reactivex.functions.Function
import game.trivia.android.network.api.data.common.GuessResponse

internal class GuessResponseMapper<T, R>(
    private val presenter: TriviaPresenter,
    private val guessNumber: Int
) : Function<GuessResponse, GuessResultUIModel> {
    override fun apply(response: GuessResponse): GuessResultUIModel {
        return Mapper.toRecordModel(
            response,
            guessNumber,
            presenter.gameConfig.maxInvalidAttempts
        )
    }
}
