/*
 * Submits a WHEEL command with the lucky letter and both times converted from seconds to
 * milliseconds, so 3 becomes 3000.
 */
package game.trivia.android.ui.words

import app.dispatch.CommandKey

internal class WheelTimerTask(
    private val presenter: WordGamePresenter,
    private val seconds: Int,
    private val durationSeconds: Int
) : Runnable {

    override fun run() {
        presenter.commandStream.submit(CommandKey.Command.WHEEL, -1, WheelUIModel(presenter.gameConfig.luckyLetter, seconds * 1000.toLong(), durationSeconds * 1000L))
    }
}
