package game.trivia.android.ui.home.dashboard

import e.a.t
import game.trivia.android.network.api.models.core.AppUpdate
import game.trivia.android.network.api.models.core.AvailableGames
import io.reactivex.functions.Function

internal class LoadStatsMapper(private val host: HomeRepositoryImpl) : Function<AppUpdate, t<AvailableGames>> {

    override fun apply(it: AppUpdate): t<AvailableGames> {
        // The AppUpdate is ignored, and the available-games fetch starts only once one arrives.
        return this.host.api.fetchAvailableGames()
    }
}
