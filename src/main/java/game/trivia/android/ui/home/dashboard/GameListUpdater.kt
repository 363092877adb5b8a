/*
 * Refreshes the home screen from a new games list by rewriting presenter.items in place and
 * pushing it to the view. It also picks the battle or login prompt and releases
 * presenter.loadLatch the first time any load completes.
 */
package game.trivia.android.ui.home.dashboard

import game.trivia.android.network.api.models.core.GameInfo
import io.reactivex.functions.Consumer

internal class GameListUpdater(private val presenter: HomePresenterImpl) : Consumer<List<GameInfo>> {
    override fun accept(it: List<GameInfo>) {
        // Only the first section of type 50 is refilled, and only if its sectionItems is mutable
        // at runtime; otherwise the cast yields null and the section is left as it was.
        val runningItem = presenter.items
                .firstOrNull { item -> item.sectionViewType == 50 }
        (runningItem?.sectionItems as? MutableList<Any>)?.clear()
        (runningItem?.sectionItems as? MutableList<Any>)?.addAll(it.filter { item -> item.state == 20 })
        // Sections that are now empty stay in presenter.items but are not shown, so a later refill
        // can make them visible again.
        presenter.view?.showInstances(presenter.items.filter { item -> item.sectionItems.size>0 }.toMutableList())
        // Example: states [20, 40, 30] put the 20 game in the section and show a battle for the 40
        // game, the first match.
        val onBoardedGames = it.filter { game -> game.state == 40 || game.state == 30 }
        if (onBoardedGames.isNotEmpty()) {
            presenter.view?.showBattle(onBoardedGames[0])
        } else {
            presenter.view?.showLoginPrompt()
        }
        // The loaded flag is shared with HomeSectionsBuilder, so the latch is counted down once,
        // whichever of the two runs first.
        if (!presenter.loaded) {
            presenter.loaded = true
            presenter.loadLatch.countDown()
        }
    }
}
