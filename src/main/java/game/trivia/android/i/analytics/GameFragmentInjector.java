/*
 * Copies a SessionPreferences value into the userSessionConfig field of a BaseGameActivity.
 */
package game.trivia.android.i.analytics;

import game.trivia.android.constants.SessionPreferences;

public final class GameFragmentInjector {

  public static void injectGameConfig(BaseGameActivity instance, SessionPreferences gameConfig) {
    instance.userSessionConfig = gameConfig;
  }
}
