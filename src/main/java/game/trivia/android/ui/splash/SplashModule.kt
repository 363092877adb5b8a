/*
 * Dagger module for the splash. It supplies ConfigApi as a GameConfigFetcher built from the
 * network service and AppConfig.analyticsPolicy, and binds ConfigRepository as SplashRepository.
 */
package game.trivia.android.ui.splash

import dagger.Module
import dagger.Provides
import game.trivia.android.constants.AppConfig
import game.trivia.android.network.NetworkService
import game.trivia.android.data.remote.GameConfigFetcher
import game.trivia.android.network.api.ConfigApi

@Module
class SplashModule {
    @Provides
    fun provideConfigApi(networkManager: NetworkService): ConfigApi {
        return GameConfigFetcher(networkManager, AppConfig.analyticsPolicy)
    }

    @Provides
    fun provideSplashRepository(repo: ConfigRepository): SplashRepository {
        return repo
    }
}
