/*
 * On each AppUpdate signal, sets the host repository's games-cached flag to true, then hands a
 * fixed text to d_2.a().
 */
package game.trivia.android.ui.home.dashboard

import game.trivia.android.network.api.models.core.AppUpdate
import i.a.a.a.d_2
import io.reactivex.functions.Consumer

internal class ConfigFetchedConsumer(private val host: HomeRepositoryImpl) : Consumer<AppUpdate> {

    override fun accept(appUpdate: AppUpdate) {
        this.host.setGamesCached(true)
        d_2.a().i("Configuration Fetched")
    }
}
