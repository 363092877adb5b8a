package game.trivia.android.ui.words

import game.trivia.android.network.api.data.common.GuessResponse
import io.reactivex.functions.Function

@Suppress("ConvertLambdaToReference")
class SolveResponseMapper(private val presenter: WordGamePresenter, private val guess: Char) : Function<GuessResponse, GuessResultUIModel> {

    /**
     * Builds the round-end model from the response, the guessed letter and the maximum of
     * invalid attempts.
     */
    override fun apply(it: GuessResponse) = WordMapper.toWordGrid(it, guess, presenter.gameConfig.maxInvalidAttempts)
}
