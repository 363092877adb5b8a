/*
 * Dagger bindings for the select-game screen, building the view model on a BattleApi backed by
 * RemoteApiService over NetworkService.
 */
package game.trivia.android.ui.battle.battleselectgamefragment

import dagger.Module
import dagger.Provides
import game.trivia.android.network.NetworkService
import game.trivia.android.data.remote.RemoteApiService
import game.trivia.android.network.api.BattleApi
import game.trivia.android.ui.battle.battleselectgamefragment.adapter.BattleGamesAdapter

@Module
class BattleSelectGameModule {
    @Provides
    fun provideViewModel(battleApi: BattleApi) = BattleSelectGameViewModel(battleApi)

    @Provides
    fun provideBattleApi(networkManager: NetworkService): BattleApi = RemoteApiService(networkManager)

    /**
     * Unscoped, so each of the fragment's three adapter fields gets its own adapter with its own
     * empty list.
     */
    @Provides
    fun provideSlotAdapter() = BattleGamesAdapter(mutableListOf())

}
