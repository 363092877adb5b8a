/*
 * Supplies a BattleAdapter by calling BattleHomeModule.provideBattleItemAdapter, with no other
 * dependencies.
 */
package game.trivia.android.ui.battle.battlehomefragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import game.trivia.android.ui.battle.battlehomefragment.battleitem.BattleAdapter;

public final class BattleHomeModuleNavDirectionsFactory implements Factory<BattleAdapter> {
  private final BattleHomeModule module;

  public BattleHomeModuleNavDirectionsFactory(BattleHomeModule module) {
    this.module = module;
  }

  @Override
  public BattleAdapter get() {
    // A null from the module raises NullPointerException here, so the injector never stores a
    // missing adapter.
    return Preconditions.checkNotNull(module.provideBattleItemAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of get() for callers that hold the module.
   */
  public static BattleAdapter provideNavAction(BattleHomeModule battleHomeModule) {
    return Preconditions.checkNotNull(battleHomeModule.provideBattleItemAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
