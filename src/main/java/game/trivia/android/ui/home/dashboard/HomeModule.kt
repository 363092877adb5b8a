/*
 * Supplies the home screen's dependencies. It builds CoreApi and ConfigApi over the given
 * NetworkService, and hands back the presenter and repository implementations under their
 * interfaces. The module keeps no fields, so every provider returns a new client or the argument
 * it received.
 */
package game.trivia.android.ui.home.dashboard

import game.trivia.android.constants.AppConfig
import game.trivia.android.network.NetworkService
import game.trivia.android.data.remote.GameApiClient
import game.trivia.android.data.remote.GameConfigFetcher
import game.trivia.android.network.api.ConfigApi
import game.trivia.android.network.api.CoreApi

class HomeModule {

    fun provideGameApi(manager: NetworkService): CoreApi {
        return GameApiClient(manager)
    }

    fun provideConfigurationApi(networkManager: NetworkService): ConfigApi {
        // AppConfig.analyticsPolicy is read when this provider runs and is passed to the configuration
        // fetcher.
        return GameConfigFetcher(networkManager, AppConfig.analyticsPolicy)
    }

    /**
     * Returns the very instance it is given, so GameTimerPresenter users get that same
     * HomePresenterImpl object.
     */
    fun providePresenter(homePresenter: HomePresenterImpl): GameTimerPresenter = homePresenter

    fun provideRepository(homeRepository: HomeRepositoryImpl): HomeDataSource = homeRepository

}
