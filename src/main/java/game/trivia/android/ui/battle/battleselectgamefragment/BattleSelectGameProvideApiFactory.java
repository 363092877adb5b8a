/*
 * Forwards the NetworkService to the module, which builds the BattleApi for this screen; nothing
 * is cached here, and a null from the module throws a NullPointerException rather than being
 * injected.
 */
package game.trivia.android.ui.battle.battleselectgamefragment;

import dagger.internal.Preconditions;
import game.trivia.android.network.NetworkService;
import game.trivia.android.network.api.BattleApi;
/**
 * Provides the pick-a-game screen's BattleApi through BattleSelectGameModule.
 */
public final class BattleSelectGameProvideApiFactory {
  private BattleSelectGameProvideApiFactory() {
  }

  public static BattleApi provideBattleApi(BattleSelectGameModule module, NetworkService networkService) {
    return Preconditions.checkNotNull(module.provideBattleApi(networkService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
