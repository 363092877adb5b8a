/*
 * Builds the BattleHomeViewModel by handing the BattleApi from its provider to
 * BattleHomeModule.provideBattleHomeViewModel.
 */
package game.trivia.android.ui.battle.battlehomefragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import game.trivia.android.network.api.BattleApi;
import javax.inject.Provider;

public final class BattleHomeModuleViewModelFactory implements Factory<BattleHomeViewModel> {
  private final BattleHomeModule module;

  private final Provider<BattleApi> apiProvider;

  public BattleHomeModuleViewModelFactory(BattleHomeModule module,
      Provider<BattleApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public BattleHomeViewModel get() {
    // The API is fetched on every get() call. A null view model from the module becomes a
    // NullPointerException.
    return Preconditions.checkNotNull(module.provideBattleHomeViewModel(apiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static form for callers that already hold the module and the API.
   */
  public static BattleHomeViewModel provideBattleHomeViewModel(BattleHomeModule battleHomeModule,
      BattleApi api) {
    return Preconditions.checkNotNull(battleHomeModule.provideBattleHomeViewModel(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
