/*
 * Lets the module turn a NetworkService into the leaderboard's BattleApi; every call goes to the
 * module afresh, and a null result throws a NullPointerException instead of being injected.
 */
package game.trivia.android.ui.battle.battleleaderboardfragment;

import dagger.internal.Preconditions;
import game.trivia.android.network.NetworkService;
import game.trivia.android.network.api.BattleApi;
/**
 * Provides the leaderboard's BattleApi through BattleLeaderBoardModule.
 */
public final class BattleLeaderBoardProvideApiFactory {
  private BattleLeaderBoardProvideApiFactory() {
  }

  public static BattleApi provideBattleApi(BattleLeaderBoardModule module, NetworkService networkService) {
    return Preconditions.checkNotNull(module.provideBattleApi(networkService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
