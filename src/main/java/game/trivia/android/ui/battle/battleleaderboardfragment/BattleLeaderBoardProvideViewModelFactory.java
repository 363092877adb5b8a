/*
 * Builds the leaderboard view model through the module from a BattleApi and the
 * SessionPreferences, so both must be provided before this runs; the result is returned as it is,
 * except that null throws a NullPointerException with the fixed message.
 */
package game.trivia.android.ui.battle.battleleaderboardfragment;

import dagger.internal.Preconditions;
import game.trivia.android.constants.SessionPreferences;
import game.trivia.android.network.api.BattleApi;
/**
 * Provides the leaderboard view model through BattleLeaderBoardModule.
 */
public final class BattleLeaderBoardProvideViewModelFactory {
  private BattleLeaderBoardProvideViewModelFactory() {
  }

  public static BattleLeaderBoardViewModel provideBattleLeaderBoardViewModel(BattleLeaderBoardModule module, BattleApi battleApi, SessionPreferences sessionPreferences) {
    return Preconditions.checkNotNull(module.provideBattleLeaderBoardViewModel(battleApi, sessionPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
