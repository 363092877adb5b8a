/*
 * Forwards to the module's provideSlotAdapter without caching, so what each slot receives depends
 * only on what the module returns on that call; a null return throws a NullPointerException with
 * the fixed message.
 */
package game.trivia.android.ui.battle.battleselectgamefragment;

import dagger.internal.Preconditions;
import game.trivia.android.ui.battle.battleselectgamefragment.adapter.BattleGamesAdapter;
/**
 * Provides one slot's game adapter through BattleSelectGameModule (one per call).
 */
public final class BattleSelectGameProvideAdapterFactory {
  private BattleSelectGameProvideAdapterFactory() {
  }

  public static BattleGamesAdapter provideSlotAdapter(BattleSelectGameModule module) {
    return Preconditions.checkNotNull(module.provideSlotAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
