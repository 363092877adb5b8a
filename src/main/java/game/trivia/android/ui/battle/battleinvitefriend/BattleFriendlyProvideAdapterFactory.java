/*
 * Asks the module for the adapter on each call and passes it through; if the module returns null,
 * checkNotNull throws a NullPointerException with the message shown instead of injecting null.
 */
package game.trivia.android.ui.battle.battleinvitefriend;

import dagger.internal.Preconditions;
import game.trivia.android.ui.battle.battleinvitefriend.adapter.BattleInviteFriendAdapter;
/**
 * Provides the search result adapter through BattleFriendlyModule.
 */
public final class BattleFriendlyProvideAdapterFactory {
  private BattleFriendlyProvideAdapterFactory() {
  }

  public static BattleInviteFriendAdapter provideSearchAdapter(BattleFriendlyModule module) {
    return Preconditions.checkNotNull(module.provideSearchAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
