/*
 * Presenter for the mini-game list view, adding a loading-indicator toggle to the base presenter.
 */
package game.trivia.android.ui.home.gameclub

import game.trivia.android.i.base.BasePresenter

interface MiniGamePresenter : BasePresenter<MiniGameListView> {

    /**
     * Show loading
     */
    fun showLoading(visible: Boolean)
}
