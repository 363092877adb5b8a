package game.trivia.android.ui.battle.battlehomefragment

import game.trivia.android.network.api.data.battle.BattleUser

/** Navigator of the battle home screen */
interface BattleHomeView {

    /** Go to leader borad page */
    fun openLeaderBoard()

    /** Show limitation dialog */
    fun showLimitationDialog()

    /**
     * Open the friend search. The view model calls this only while ongoing games are below the
     * limit.
     */
    fun openBattleSearch()

    /** Handle comming error */
    fun onError(error: Throwable)

    /** Show the friends list */
    fun showFriendsList(friendsList: MutableList<BattleUser>)

    /** Open battle detail page */
    fun openBattleDetail(battleId: Long)

    /**
     * The fragment implements this by hiding the host activity's progress dialog.
     */
    fun leaveBattle()

    /** Remove refreshing icon if it is showing */
    fun hideRefreshing()

    /**
     * The fragment implements this by showing the host activity's progress dialog.
     */
    fun finishBattle()
}
