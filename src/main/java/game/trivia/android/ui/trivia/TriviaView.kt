/*
 * Screen callbacks driven by the trivia presenter's tasks and consumers, extending GameView with
 * question, answer, guess, loading, round and winner display.
 */
package game.trivia.android.ui.trivia

import game.trivia.android.i.analytics.GameView

interface TriviaView : GameView {
    fun showWinners(winners: WinnersUIModel)

    fun showGuessResult(response: GuessResultUIModel)

    fun showAnswer(response: QuestionStatsUIModel)

    fun showQuestion(question : QuestionUIModel)

    fun onGuessFailed(guessNumber: Int)

    fun showLoading()

    fun onRoundStart()
}
