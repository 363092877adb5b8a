/*
 * Passes the BattleApi to the module to build the view model, so a BattleApi must be available
 * first; a null view model from the module fails with a NullPointerException.
 */
package game.trivia.android.ui.battle.battleinvitefriend;

import dagger.internal.Preconditions;
import game.trivia.android.network.api.BattleApi;
/**
 * Provides the invite-a-friend view model through BattleFriendlyModule.
 */
public final class BattleFriendlyProvideViewModelFactory {
  private BattleFriendlyProvideViewModelFactory() {
  }

  public static BattleFriendlyViewModel provideViewModel(BattleFriendlyModule module, BattleApi battleApi) {
    return Preconditions.checkNotNull(module.provideViewModel(battleApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
