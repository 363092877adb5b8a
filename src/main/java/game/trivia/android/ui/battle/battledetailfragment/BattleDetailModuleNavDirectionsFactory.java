/*
 * Supplies the RoundAdapter for the battle detail screen by calling
 * BattleDetailModule.provideAdapter, with no other dependencies.
 */
package game.trivia.android.ui.battle.battledetailfragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import game.trivia.android.ui.battle.battledetailfragment.adapter.RoundAdapter;

public final class BattleDetailModuleNavDirectionsFactory implements Factory<RoundAdapter> {
  private final BattleDetailModule module;

  public BattleDetailModuleNavDirectionsFactory(BattleDetailModule module) {
    this.module = module;
  }

  @Override
  public RoundAdapter get() {
    // A null from the module is turned into a NullPointerException, so the classes that receive
    // the adapter never get a missing one.
    return Preconditions.checkNotNull(module.provideAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of get() for callers that hold the module.
   */
  public static RoundAdapter provideNavAction(BattleDetailModule battleDetailModule) {
    return Preconditions.checkNotNull(battleDetailModule.provideAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
