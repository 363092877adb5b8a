/*
 * Dagger module for the invite screen. It builds a RemoteApiService over NetworkService as
 * BattleApi, wraps that API in a BattleFriendlyViewModel, and supplies an adapter that starts with
 * an empty list.
 */
package game.trivia.android.ui.battle.battleinvitefriend

import dagger.Module
import dagger.Provides
import game.trivia.android.network.NetworkService
import game.trivia.android.data.remote.RemoteApiService
import game.trivia.android.network.api.BattleApi
import game.trivia.android.ui.battle.battleinvitefriend.adapter.BattleInviteFriendAdapter

@Module
class BattleFriendlyModule {

    /**
     * Unscoped, so each injection point gets a new view model.
     */
    @Provides
    fun provideViewModel(battleApi: BattleApi): BattleFriendlyViewModel {
        return BattleFriendlyViewModel(battleApi)
    }

    @Provides
    fun provideBattleApi(networkManager: NetworkService): BattleApi {
        return RemoteApiService(networkManager)
    }

    @Provides
    fun provideSearchAdapter(): BattleInviteFriendAdapter {
        return BattleInviteFriendAdapter(ArrayList())
    }
}
