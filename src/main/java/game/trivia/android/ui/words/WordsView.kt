/*
 * Display contract the presenter drives for the words game. On top of GameView, it adds keyboard
 * control, letter and guess display, round setup, the wheel, guess and round results, the final
 * summary, score bars and a coin animation.
 */
package game.trivia.android.ui.words

import game.trivia.android.i.analytics.GameView

interface WordsView : GameView {
    fun showKeyboard()
    fun hideKeyboard()
    fun showLetters(letters: CharArray)

    fun showGuessOutcome(answer: String, character: Char, solved: CharArray, indices: CharArray)

    fun showLetterResult(letter: Char)
    fun showRoundState(uiModel: WordUIModel)
    fun showWheel(uiModel: WheelUIModel)
    fun showRoundEnd(winners: GuessResultUIModel)
    fun showRoundEndResult(winners: WordStatsUIModel)
    fun showGameSummary(uiModel: WinnersUIModel)
    /**
     * WordsActivity treats the three counts as solved, eliminated and still solving, and draws
     * each as a share of their sum.
     */
    fun showScoreBars(positive: Int, negative: Int, remaining: Int)
    fun showCoinsAnimation(currentValue: Int, updatedValue: Int)
}
