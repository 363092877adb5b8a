/*
 * Opens a battle for the first onboarded game in a received list, doing nothing when there is no
 * game, no attached view, or the view reports it is offline. Games are checked in list order, and
 * the first one in state 30 or 40 ends the search. Example: with states [20, 40, 30] only the 40
 * game is considered. It goes to presenter.showBattle if its type is 10 or 20; any other type
 * stops the search with no call.
 */
package game.trivia.android.ui.home.dashboard

import game.trivia.android.network.api.models.core.GameInfo
import io.reactivex.functions.Consumer

internal class FirstGameOpener(private val presenter: HomePresenterImpl) : Consumer<List<GameInfo>> {
    override fun accept(it: List<GameInfo>) {
        if (it.isEmpty()) {
            return
        }
        val view = presenter.view ?: return
        if (view.isOffline()) {
            return
        }
        // find the first onboarded game
        for (game in it) {
            // The return after the when means a later onboarded game is never tried, even when
            // this one's type has no branch.
            if (game.state == 30 || game.state == 40) {
                when (game.type) {
                    10 -> {
                        presenter.showBattle(game)
                    }
                    20 -> {
                        presenter.showBattle(game)
                    }
                    else -> {
                        return
                    }
                }
                return
            }
        }
    }
}
