/*
 * Presenter contract for the words game, bound to a WordsView. It covers round start and stop,
 * letter and solution submission, the extra-life flag, and access to a player progress listener
 * and an event queue.
 */
package game.trivia.android.ui.words

import app.CommandQueue as c_2
import game.trivia.android.i.base.BasePresenter
import com.renbera.xlsp.player.XLSPPlayer

interface WordsPresenter : BasePresenter<WordsView> {
    fun stopRound()
    fun startRound()
    fun setExtraLifeUsed(used: Boolean)
    fun submitLetter(selectedKey: Char)
    fun submitSolution(solution: String)
    fun getPlayer(): XLSPPlayer.ProgressListener?
    fun getEvents(): c_2<Any>
}
