/*
 * Turns an AppUpdate into an UpdateModel through the repository's preferences, passing 406, the
 * same number SplashActivity shows beside its version name.
 */
package game.trivia.android.ui.splash

import game.trivia.android.network.api.models.core.AppUpdate
import io.reactivex.functions.Function

internal class ConfigMapper(private val repository: ConfigRepository) : Function<AppUpdate, UpdateModel> {

    override fun apply(appUpdate: AppUpdate): UpdateModel {
        return repository.pref.createUpdateModel(appUpdate, 406)
    }
}
