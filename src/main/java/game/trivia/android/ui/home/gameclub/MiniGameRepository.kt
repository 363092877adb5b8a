/*
 * Source of the available mini-game list, delivered as a single response or an error.
 */
package game.trivia.android.ui.home.gameclub

import game.trivia.android.network.api.models.core.MiniGameResponse
import io.reactivex.Single

interface MiniGameRepository {

  fun fetchAvailableGames(): Single<MiniGameResponse>
}
