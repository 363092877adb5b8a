/*
 * Builds the battle detail view model, the battle API and the round adapter from their
 * dependencies. The adapter starts with an empty list and zero total rounds, so it shows no rows
 * until totalRounds is set.
 */
package game.trivia.android.ui.battle.battledetailfragment

import game.trivia.android.constants.SessionPreferences
import game.trivia.android.data.remote.RemoteApiService
import game.trivia.android.network.NetworkService
import game.trivia.android.network.api.BattleApi
import game.trivia.android.ui.battle.battledetailfragment.adapter.RoundAdapter

class BattleDetailModule {
    fun provideViewModel(battleApi: BattleApi, userSessionConfig: SessionPreferences) = BattleDetailViewModel(battleApi, userSessionConfig)
    fun provideBattleApi(networkManager: NetworkService): BattleApi = RemoteApiService(networkManager)
    fun provideAdapter() = RoundAdapter(ArrayList(), 0, "")
}
