/*
 * Hands the NetworkService to the module, which builds the BattleApi. Nothing is cached here, so
 * each call reaches the module again, and a null result throws a NullPointerException.
 */
package game.trivia.android.ui.battle.battleinvitefriend;

import dagger.internal.Preconditions;
import game.trivia.android.network.NetworkService;
import game.trivia.android.network.api.BattleApi;
/**
 * Provides the invite-a-friend screen's BattleApi through BattleFriendlyModule.
 */
public final class BattleFriendlyProvideApiFactory {
  private BattleFriendlyProvideApiFactory() {
  }

  public static BattleApi provideBattleApi(BattleFriendlyModule module, NetworkService networkService) {
    return Preconditions.checkNotNull(module.provideBattleApi(networkService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
