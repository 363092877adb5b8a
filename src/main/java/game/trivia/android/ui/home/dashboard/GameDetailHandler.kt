/*
 * Turns a fetched GameDetail for a known gameInfo into the presenter's current GameConfig, then
 * logs an onboarding event and opens the matching panel. Nothing happens while the presenter has
 * no view.
 */
package game.trivia.android.ui.home.dashboard

import game.trivia.android.analytics.AnalyticsManager
import game.trivia.android.network.api.models.core.GameDetail
import game.trivia.android.network.api.models.core.GameInfo
import game.trivia.android.ui.words.GameConfig
import io.reactivex.functions.Consumer

internal class GameDetailHandler(
        private val presenter: HomePresenterImpl,
        private val gameInfo: GameInfo) : Consumer<GameDetail> {
    override fun accept(gameDetail: GameDetail) {
        val view = presenter.view
        if (view != null) {
            presenter.wordsGame = null
            // The config joins list-level fields from gameInfo with the streak and full detail
            // from the response; the panels below read this same stored instance.
            presenter.wordsGame = GameConfig(gameInfo.gameId, gameInfo.type, gameInfo.mode, gameInfo.questionCount, gameDetail.streak, gameDetail)
            // gameInfo.state is passed in two argument positions, and the view's loading state is
            // read at this moment.
            AnalyticsManager.instance.logGameOnboarded(gameInfo.gameId, gameInfo.type, gameInfo.mode, gameInfo.state, view.isLoading(), gameInfo.state, presenter.userSession.userId, gameDetail.extraLifeUsageDuration)
            // Types other than 10 and 20 keep the stored config and the analytics event but open
            // no panel.
            when (gameInfo.type) {
                10 -> {
                    view.showTriviaPanel(presenter.wordsGame!!)
                }
                20 -> {
                    view.showWordsPanel(presenter.wordsGame!!)
                }
            }
        }
    }
}
