/*
 * Supplies the BattleApi for the battle home screen by passing the NetworkService from its
 * provider to BattleHomeModule.provideBattleApi. Both the instance get() and the static
 * provideGameApi turn a null result into a NullPointerException with the shown message.
 */
package game.trivia.android.ui.battle.battlehomefragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import game.trivia.android.network.NetworkService;
import game.trivia.android.network.api.BattleApi;
import javax.inject.Provider;

public final class BattleHomeModuleApiFactory implements Factory<BattleApi> {
  private final BattleHomeModule module;

  private final Provider<NetworkService> gameServiceProvider;

  public BattleHomeModuleApiFactory(BattleHomeModule module,
      Provider<NetworkService> gameServiceProvider) {
    this.module = module;
    this.gameServiceProvider = gameServiceProvider;
  }

  @Override
  public BattleApi get() {
    // The service is fetched from its provider on each call, before the module builds the API.
    return Preconditions.checkNotNull(module.provideBattleApi(gameServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static form for callers that already hold the module and the service.
   */
  public static BattleApi provideGameApi(BattleHomeModule battleHomeModule,
      NetworkService apiService) {
    return Preconditions.checkNotNull(battleHomeModule.provideBattleApi(apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
