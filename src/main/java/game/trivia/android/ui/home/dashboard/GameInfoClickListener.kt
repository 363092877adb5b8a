/*
 * When the view is tapped, passes the GameInfo captured at construction to showBattle on the
 * fragment's homePresenter. The clicked View is ignored.
 */
package game.trivia.android.ui.home.dashboard

import android.view.View
import game.trivia.android.network.api.models.core.GameInfo

class GameInfoClickListener(private val view: HomeFragment, private val gameInfo: GameInfo) : View.OnClickListener {
    override fun onClick(v: View?) {
        view.homePresenter.showBattle(gameInfo)
    }
}
