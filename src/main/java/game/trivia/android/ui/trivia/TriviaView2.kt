package game.trivia.android.ui.trivia

import c.c.b.c_2
import game.trivia.android.i.base.BasePresenter
import game.trivia.player.XLSPPlayer

/**
 * Presenter contract bound to TriviaView through BasePresenter.
 */
interface TriviaView2 : BasePresenter<TriviaView> {

    fun sendMessage(text: String)

    /**
     * @param selectedIndex selected choice index
     */
    fun selectChoice(selectedIndex: Int)

    fun close()

    fun playerListener(): XLSPPlayer.Listener

    fun setFinished(isFinish: Boolean)

    fun proceed()

    fun commandQueue(): c_2<Any>
}
