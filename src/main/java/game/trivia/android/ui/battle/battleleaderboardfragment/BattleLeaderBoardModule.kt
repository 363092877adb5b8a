/*
 * Dagger module for the leaderboard screen. It supplies an adapter over a new empty winner list, a
 * view model built from the battle API and session preferences, and a BattleApi backed by
 * RemoteApiService over NetworkService.
 */
package game.trivia.android.ui.battle.battleleaderboardfragment

import dagger.Module
import dagger.Provides
import game.trivia.android.constants.SessionPreferences
import game.trivia.android.network.NetworkService
import game.trivia.android.data.remote.RemoteApiService
import game.trivia.android.network.api.BattleApi
import game.trivia.android.network.api.data.battle.BattleWinnerItem
import game.trivia.android.ui.battle.battleleaderboardfragment.adapter.BattleLeaderBoardAdapter

@Module
class BattleLeaderBoardModule {

    @get:[Provides]
    val battleLeaderBoardAdapter: BattleLeaderBoardAdapter
        get() {
            // Each provision creates its own empty list, so adapters from this module share no
            // data.
            val users = ArrayList<BattleWinnerItem>()
            return BattleLeaderBoardAdapter(users)
        }

    @Provides
    fun provideBattleLeaderBoardViewModel(battleApi: BattleApi, userSessionConfig: SessionPreferences) =
        BattleLeaderBoardViewModel(battleApi, userSessionConfig)

    @Provides
    fun provideBattleApi(networkManager: NetworkService): BattleApi {
        return RemoteApiService(networkManager)
    }
}
