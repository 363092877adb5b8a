/*
 * Turns a mini-game response into CountDownModel items and passes them to the presenter's current
 * view.
 */
package game.trivia.android.ui.home.gameclub

import game.trivia.android.network.api.models.core.MiniGameResponse
import game.trivia.android.ui.home.model.CountDownModel
import io.reactivex.functions.Consumer

internal class GameListConsumer(private val presenter: HomePresenter, private val isRefresh: Boolean) :
    Consumer<MiniGameResponse> {

  // Keeps only regular games (neither special nor promoted) in the state matching the request
  override fun accept(miniGameResponse: MiniGameResponse) {
    // A refresh keeps state 40 and otherwise state 50; both branches drop special and promoted
    // games. If no view is attached, the list is discarded.
    if (isRefresh) {
      val miniGames = miniGameResponse.miniGameInstances.filter {
        it.state == 40 && !it.isSpecial
            && !it.isPromoted
      }
          .map {
            CountDownModel(it)
          }
      presenter.view?.showMiniGames(miniGames.toList())
    } else {
      val miniGames = miniGameResponse.miniGameInstances
          .filter { !it.isSpecial && !it.isPromoted && it.state == 50 }
          .map {
            CountDownModel(it)
          }
      presenter.view?.showMiniGames(miniGames.toList())
    }
  }
}
