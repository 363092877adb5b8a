/*
 * Builds the BattleDetailViewModel by passing a BattleApi and the SessionPreferences, each from
 * its own provider, to BattleDetailModule.provideViewModel. A static method offers the same
 * construction when both dependencies are already resolved.
 */
package game.trivia.android.ui.battle.battledetailfragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import game.trivia.android.constants.SessionPreferences;
import game.trivia.android.network.api.BattleApi;
import javax.inject.Provider;

public final class BattleDetailModuleViewModelFactory implements Factory<BattleDetailViewModel> {
  private final BattleDetailModule module;

  private final Provider<BattleApi> apiProvider;

  private final Provider<SessionPreferences> sessionPreferencesProvider;

  public BattleDetailModuleViewModelFactory(BattleDetailModule module,
      Provider<BattleApi> apiProvider, Provider<SessionPreferences> sessionPreferencesProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.sessionPreferencesProvider = sessionPreferencesProvider;
  }

  @Override
  public BattleDetailViewModel get() {
    // Java evaluates arguments left to right, so the API provider runs before the session
    // provider. If the first provider throws, the second is never called.
    return Preconditions.checkNotNull(module.provideViewModel(apiProvider.get(), sessionPreferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static form for callers that already hold the module, the API and the preferences. The same
   * null rule applies.
   */
  public static BattleDetailViewModel provideBattleDetailViewModel(
      BattleDetailModule battleDetailModule, BattleApi api, SessionPreferences sessionPreferences) {
    return Preconditions.checkNotNull(battleDetailModule.provideViewModel(api, sessionPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
