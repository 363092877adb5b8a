/*
 * Writes the leaderboard view model and adapter into the fragment's fields as given, without
 * checks; the fields must be visible from this package, because they are set directly rather than
 * through setters.
 */
package game.trivia.android.ui.battle.battleleaderboardfragment;

import game.trivia.android.ui.battle.battleleaderboardfragment.adapter.BattleLeaderBoardAdapter;

/**
 * Sets the injected fields of a BattleLeaderBoardFragment.
 */
public final class BattleLeaderBoardFragmentInjector {
  private BattleLeaderBoardFragmentInjector() {
  }

  public static void injectViewModel(BattleLeaderBoardFragment instance, BattleLeaderBoardViewModel value) {
    instance.leaderBoardViewModel = value;
  }

  public static void injectAdapter(BattleLeaderBoardFragment instance, BattleLeaderBoardAdapter value) {
    instance.battleLeaderBoardAdapter = value;
  }
}
