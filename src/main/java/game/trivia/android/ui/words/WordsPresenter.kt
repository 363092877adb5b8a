package game.trivia.android.ui.words

import c.c.b.c_2
import game.trivia.android.i.base.BasePresenter
import game.trivia.player.XLSPPlayer

/**
 * Presenter contract for the words game. WordsView receives its results.
 */
interface WordsPresenter : BasePresenter<WordsView> {
    fun stopRound()
    fun startRound()
    fun setExtraLifeUsed(used: Boolean)
    fun submitLetter(selectedKey: Char)
    fun submitSolution(solution: String)
    fun getPlayer(): XLSPPlayer.Session?
    fun getEvents(): c_2<Any>
}
