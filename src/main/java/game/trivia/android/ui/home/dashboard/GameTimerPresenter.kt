/*
 * Contract, bound to HomeView through BasePresenter, for starting, pausing and stopping game
 * timers and for showing or removing battles.
 */
package game.trivia.android.ui.home.dashboard

import game.trivia.android.i.base.BasePresenter
import game.trivia.android.network.api.models.core.GameInfo

interface GameTimerPresenter : BasePresenter<HomeView> {

    fun start()

    fun stopTimer()

    val title: String

    fun updateTimer(gameId: Long, clubId: Int)

    fun finishGame()

    fun pause()

    fun showBattle(battleInfo: GameInfo)

    fun removeBattle(gameId: Long)
}
