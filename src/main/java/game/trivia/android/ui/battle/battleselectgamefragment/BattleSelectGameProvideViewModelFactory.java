/*
 * Has the module build the view model from a BattleApi, which must therefore be provided first;
 * the result is passed through unchanged, and null throws a NullPointerException with the fixed
 * message.
 */
package game.trivia.android.ui.battle.battleselectgamefragment;

import dagger.internal.Preconditions;
import game.trivia.android.network.api.BattleApi;
/**
 * Provides the pick-a-game view model through BattleSelectGameModule.
 */
public final class BattleSelectGameProvideViewModelFactory {
  private BattleSelectGameProvideViewModelFactory() {
  }

  public static BattleSelectGameViewModel provideViewModel(BattleSelectGameModule module, BattleApi battleApi) {
    return Preconditions.checkNotNull(module.provideViewModel(battleApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
