/*
 * Unwraps an AvailableGames response to its games list, so a stream of responses becomes a stream
 * of List<GameInfo>.
 */
package game.trivia.android.ui.home.dashboard

import game.trivia.android.network.api.models.core.AvailableGames
import game.trivia.android.network.api.models.core.GameInfo
import io.reactivex.functions.Function

internal object GameListExtractor : Function<AvailableGames, List<GameInfo>> {
    override fun apply(it: AvailableGames): List<GameInfo> {
        return it.games
    }
}
