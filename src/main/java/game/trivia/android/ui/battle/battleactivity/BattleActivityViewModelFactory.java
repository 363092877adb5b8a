/*
 * Supplies the ViewModelProvider.Factory for the battle activity. On each get() call it pulls a
 * BattleViewModel from its provider and asks BattleModule to build the factory around it.
 */
package game.trivia.android.ui.battle.battleactivity;

import android.arch.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BattleActivityViewModelFactory implements Factory<ViewModelProvider.Factory> {
  private final BattleModule module;

  private final Provider<BattleViewModel> battleViewModelProvider;

  public BattleActivityViewModelFactory(BattleModule module,
      Provider<BattleViewModel> battleViewModelProvider) {
    this.module = module;
    this.battleViewModelProvider = battleViewModelProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    // If the module returns null, Preconditions.checkNotNull throws a NullPointerException with
    // this message, so consumers never receive a null factory.
    return Preconditions.checkNotNull(module.provideBattleViewModelFactory(battleViewModelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static form for callers that already hold the module and view model. It applies the same null
   * rule.
   */
  public static ViewModelProvider.Factory provideViewModelFactory(BattleModule battleModule,
      BattleViewModel battleViewModel) {
    return Preconditions.checkNotNull(battleModule.provideBattleViewModelFactory(battleViewModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
