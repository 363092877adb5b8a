package game.trivia.android.ui.home.gameclub

import game.trivia.android.i.base.BaseView
import game.trivia.android.ui.home.model.CountDownModel

/**
 * Each CountDownModel carries its game instance, which the rows use to run their countdowns.
 */
interface MiniGameListView : BaseView {

    /**
     * Show minigame list
     *
     * @param miniGames The list of minigames that should be shown
     */
    fun showMiniGames(miniGames: List<CountDownModel>)
}
