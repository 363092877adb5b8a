/*
 * Splash repository whose config fetches settings, maps them with ConfigMapper and fails with a
 * timeout after four seconds.
 */
package game.trivia.android.ui.splash

import game.trivia.android.network.api.ConfigApi
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class ConfigRepository @Inject
constructor(private val configApi: ConfigApi, internal val pref: UpdatePreferences) : SplashRepository {

    // A new Single is built on each read, and the timeout covers fetch and mapping together.
    override val config: Single<UpdateModel>
        get() = configApi.configurationSettings.map(ConfigMapper(this))
                .timeout(4, TimeUnit.SECONDS)
}
