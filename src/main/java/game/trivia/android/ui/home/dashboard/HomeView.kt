/*
 * Lists what the home screen's view must offer presenters: profile and instance display, refresh
 * and loading state, word and trivia panels that take a nullable GameConfig, showing and removing
 * battles, a login prompt and an offline check.
 */
package game.trivia.android.ui.home.dashboard

import game.trivia.android.i.base.BaseView
import game.trivia.android.network.api.models.core.GameInfo
import game.trivia.android.network.api.models.core.Profile
import game.trivia.android.ui.home.model.HomeItem
import game.trivia.android.ui.words.GameConfig

interface HomeView : BaseView {

    fun showProfile(profile: Profile)

    fun showEmptyState()

    fun showRefreshing()

    fun showWordsPanel(gameConfig: GameConfig?)

    fun showTriviaPanel(gameConfig: GameConfig?)

    fun showLoginPrompt()

    fun isOffline(): Boolean

    fun showBattle(battleInfo: GameInfo)

    fun removeBattle(battleInfo: Long)

    fun hideRefreshing()

    fun isLoading(): Boolean

    fun showInstances(items: List<HomeItem>)
}
