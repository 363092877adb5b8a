/*
 * Dagger module for the battle home screen: it builds the view model from a BattleApi that
 * RemoteApiService implements on top of NetworkService.
 */
package game.trivia.android.ui.battle.battlehomefragment

import dagger.Module
import dagger.Provides
import game.trivia.android.network.NetworkService
import game.trivia.android.data.remote.RemoteApiService
import game.trivia.android.network.api.BattleApi
import game.trivia.android.ui.battle.battlehomefragment.battleitem.BattleAdapter

/** Provides the dependencies of the battle home screen */
@Module
class BattleHomeModule {

    @Provides
    fun provideBattleHomeViewModel(battleApi: BattleApi) =
        BattleHomeViewModel(battleApi)

    @Provides
    fun provideBattleApi(networkManager: NetworkService): BattleApi =
        RemoteApiService(networkManager)

    /**
     * Each adapter starts with an empty list.
     */
    @Provides
    fun provideBattleItemAdapter() = BattleAdapter(arrayListOf(), "")
}
