/*
 * Implements the mini-game repository by returning the core API's availableMiniGame stream as is,
 * with no caching or mapping.
 */
package game.trivia.android.ui.home.gameclub

import game.trivia.android.network.api.CoreApi
import game.trivia.android.network.api.models.core.MiniGameResponse
import io.reactivex.Single

class ApiMiniGameRepository(private val api: CoreApi) : MiniGameRepository {

  override fun fetchAvailableGames(): Single<MiniGameResponse> = api.availableMiniGame
}
