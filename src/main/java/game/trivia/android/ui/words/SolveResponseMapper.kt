package game.trivia.android.ui.words

import game.trivia.android.network.api.data.common.GuessResponse
import io.reactivex.functions.Function

@Suppress("ConvertLambdaToReference")
class SolveResponseMapper(private val presenter: WordGamePresenter, private val guess: Char) : Function<GuessResponse, RoundEndUiModel> {

    /**
     * Builds the round-end model from the response, the guessed letter and the player's words
     * mode.
     */
    override fun apply(it: GuessResponse) = it.toWordGrid(guess, presenter.player.getWordsMode())
}
