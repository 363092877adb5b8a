/*
 * Declares the home screen's network reads and actions, each returned as an RxJava Single: the
 * profile, mini-game and game listings, claiming a reward and joining a mini-game.
 */
package game.trivia.android.ui.home.dashboard

import io.reactivex.Single
import game.trivia.android.network.api.models.core.AvailableGames
import game.trivia.android.network.api.models.core.GameDetail
import game.trivia.android.network.api.models.core.MiniGameResponse
import game.trivia.android.network.api.models.core.Prize
import game.trivia.android.network.api.models.core.Profile

interface HomeDataSource {

    fun profile(): Single<Profile>


    fun availableMiniGame(): Single<MiniGameResponse>

    fun availableGames(): Single<AvailableGames>

    fun claimReward(userSection: Long): Single<List<Prize>>

    fun joinGame(miniGame: Long): Single<GameDetail>
}
