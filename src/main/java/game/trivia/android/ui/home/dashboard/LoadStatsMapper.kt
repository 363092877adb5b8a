/*
 * Drops the incoming AppUpdate and returns the host repository's api.availableGames Single, so a
 * chain can move from a config result to the games request.
 */
package game.trivia.android.ui.home.dashboard

import io.reactivex.Single
import game.trivia.android.network.api.models.core.AppUpdate
import game.trivia.android.network.api.models.core.AvailableGames
import io.reactivex.functions.Function

internal class LoadStatsMapper(private val host: HomeRepositoryImpl) : Function<AppUpdate, Single<AvailableGames>> {

    override fun apply(it: AppUpdate): Single<AvailableGames> {
        return this.host.api.availableGames
    }
}
