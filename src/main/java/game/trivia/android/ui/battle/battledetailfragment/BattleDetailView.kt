/*
 * Callbacks the battle detail view model drives: name, round, title and rounds display, refresh
 * and loading state, countdown, messages, errors and completion.
 */
package game.trivia.android.ui.battle.battledetailfragment

import game.trivia.android.network.api.data.battle.BattleGameItem

interface BattleDetailView {
    fun showName(name: String?)
    fun showRound(round: Int)
    fun showMessage(message: String)
    fun showTitle(title: String)
    fun showRounds(rounds: List<BattleGameItem>)
    fun setRefreshing(refreshing: Boolean)
    fun showCountdown(time: Long)
    fun showLoading()
    fun hideLoading()
    fun showError(error: Throwable)
    fun onComplete()
}
