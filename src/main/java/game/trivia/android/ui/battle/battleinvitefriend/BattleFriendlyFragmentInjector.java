/*
 * Assigns the given view model and adapter directly to the fragment's fields, with no null checks;
 * those fields must stay visible within this package for these assignments to compile.
 */
package game.trivia.android.ui.battle.battleinvitefriend;

import game.trivia.android.ui.battle.battleinvitefriend.adapter.BattleInviteFriendAdapter;

/**
 * Sets the injected fields of a BattleFriendlyFragment.
 */
public final class BattleFriendlyFragmentInjector {
  private BattleFriendlyFragmentInjector() {
  }

  public static void injectViewModel(BattleFriendlyFragment instance, BattleFriendlyViewModel value) {
    instance.battleFriendlyViewModel = value;
  }

  public static void injectAdapter(BattleFriendlyFragment instance, BattleInviteFriendAdapter value) {
    instance.searchResultAdapter = value;
  }
}
