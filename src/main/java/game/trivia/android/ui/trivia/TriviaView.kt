package game.trivia.android.ui.trivia

import game.trivia.android.i.analytics.GameView

/**
 * The presenter reaches this through presenter.view, which may be null.
 */
interface TriviaView : GameView {
    fun showWinners(winners: WinnersUiModel)

    fun showGuessResult(response: GuessResultUiModel)

    fun showAnswer(response: RoundUiModel)

    fun showQuestion(question : QuestionUiModel)

    fun onGuessFailed(guessNumber: Int)

    fun showLoading()

    fun onRoundStart()
}
