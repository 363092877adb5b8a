/*
 * Sets the BattleSelectGameFragment's injected fields directly, with no null checks.
 * injectUserManager stores the SessionPreferences as userSessionConfig.
 */
package game.trivia.android.ui.battle.battleselectgamefragment;

import game.trivia.android.constants.SessionPreferences;
import game.trivia.android.ui.battle.battleselectgamefragment.adapter.BattleGamesAdapter;

/**
 * Sets the injected fields of a BattleSelectGameFragment: the view model, the three slot adapters in order and the session.
 */
public final class BattleSelectGameFragmentInjector {
  private BattleSelectGameFragmentInjector() {
  }

  public static void injectViewModel(BattleSelectGameFragment instance, BattleSelectGameViewModel value) {
    instance.selectGameViewModel = value;
  }

  /**
   * Fills slotAdapter1; injectFirstAdapter fills slotAdapter2 and injectSecondAdapter fills
   * slotAdapter3, so an adapter passed to another of these methods lands in another slot.
   */
  public static void injectAdapter(BattleSelectGameFragment instance, BattleGamesAdapter value) {
    instance.slotAdapter1 = value;
  }

  public static void injectFirstAdapter(BattleSelectGameFragment instance, BattleGamesAdapter value) {
    instance.slotAdapter2 = value;
  }

  public static void injectSecondAdapter(BattleSelectGameFragment instance, BattleGamesAdapter value) {
    instance.slotAdapter3 = value;
  }

  public static void injectUserManager(BattleSelectGameFragment instance, SessionPreferences value) {
    instance.userSessionConfig = value;
  }
}
