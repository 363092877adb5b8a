/*
 * Presenter contract for the trivia screen, bound to a TriviaView through BasePresenter.
 */
package game.trivia.android.ui.trivia

import app.CommandQueue
import com.renbera.xlsp.player.XLSPPlayer
import game.trivia.android.i.base.BasePresenter

interface TriviaPresenterContract : BasePresenter<TriviaView> {

    /**
     * Receives non-blank chat text from SubmitAnswerClickListener.
     */
    fun sendMessage(text: String)

    /**
     * @param selectedIndex selected choice index
     */
    fun selectChoice(selectedIndex: Int)

    fun close()

    fun playerListener(): XLSPPlayer.ProgressListener

    /**
     * ResolveAnswerRunnable passes false after showing its dialog.
     */
    fun setFinished(isFinish: Boolean)

    fun proceed()

    fun commandQueue(): CommandQueue<Any>
}
