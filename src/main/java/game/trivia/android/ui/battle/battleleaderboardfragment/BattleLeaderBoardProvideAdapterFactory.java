/*
 * Takes the adapter from the module's getBattleLeaderBoardAdapter on every call and returns it
 * unchanged; a null return becomes a NullPointerException with the fixed message instead of being
 * injected.
 */
package game.trivia.android.ui.battle.battleleaderboardfragment;

import dagger.internal.Preconditions;
import game.trivia.android.ui.battle.battleleaderboardfragment.adapter.BattleLeaderBoardAdapter;
/**
 * Provides the leaderboard adapter through BattleLeaderBoardModule.
 */
public final class BattleLeaderBoardProvideAdapterFactory {
  private BattleLeaderBoardProvideAdapterFactory() {
  }

  public static BattleLeaderBoardAdapter provideBattleLeaderBoardAdapter(BattleLeaderBoardModule module) {
    return Preconditions.checkNotNull(module.getBattleLeaderBoardAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
