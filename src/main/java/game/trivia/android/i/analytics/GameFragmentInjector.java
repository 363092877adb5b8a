package game.trivia.android.i.analytics;

import d.b_2;

import game.trivia.android.constants.SessionPreferences;

public final class GameFragmentInjector implements b_2<BaseGameActivity> {

  /**
   * Plain field assignment, so no copy and no null check is made.
   */
  public static void injectGameConfig(BaseGameActivity instance, SessionPreferences gameConfig) {
    instance.sessionPreferences = gameConfig;
  }
}
