/*
 * Provides BattleViewModel instances by calling BattleModule.provideBattleViewModel, with no other
 * dependencies.
 */
package game.trivia.android.ui.battle.battleactivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BattleViewModelFactory implements Factory<BattleViewModel> {
  private final BattleModule module;

  public BattleViewModelFactory(BattleModule module) {
    this.module = module;
  }

  @Override
  public BattleViewModel get() {
    // A null from the module becomes a NullPointerException here instead of reaching the classes
    // that receive the view model.
    return Preconditions.checkNotNull(module.provideBattleViewModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same result as get(), but the module is passed in rather than stored.
   */
  public static BattleViewModel provideBattleViewModel(BattleModule battleModule) {
    return Preconditions.checkNotNull(battleModule.provideBattleViewModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
