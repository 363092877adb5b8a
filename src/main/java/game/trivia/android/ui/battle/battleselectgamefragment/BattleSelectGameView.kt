/*
 * Callbacks the view model reaches through its navigator on error or success.
 */
package game.trivia.android.ui.battle.battleselectgamefragment

interface BattleSelectGameView {
    fun onError(throwable: Throwable)
    fun openGame(url: String)
}
