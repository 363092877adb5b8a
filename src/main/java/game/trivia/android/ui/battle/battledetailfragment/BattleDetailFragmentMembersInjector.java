/*
 * Sets a BattleDetailFragment's view model and round adapter from two providers. injectMembers
 * fetches the view model first, then the adapter. It passes each value to a static setter that
 * writes the fragment's field directly.
 */
package game.trivia.android.ui.battle.battledetailfragment;

import dagger.MembersInjector;
import game.trivia.android.ui.battle.battledetailfragment.adapter.RoundAdapter;
import javax.inject.Provider;

public final class BattleDetailFragmentMembersInjector implements MembersInjector<BattleDetailFragment> {
  private final Provider<BattleDetailViewModel> battleDetailViewModelProvider;

  private final Provider<RoundAdapter> roundAdapterProvider;

  public BattleDetailFragmentMembersInjector(
      Provider<BattleDetailViewModel> battleDetailViewModelProvider,
      Provider<RoundAdapter> roundAdapterProvider) {
    this.battleDetailViewModelProvider = battleDetailViewModelProvider;
    this.roundAdapterProvider = roundAdapterProvider;
  }

  @Override
  public void injectMembers(BattleDetailFragment instance) {
    injectViewModel(instance, battleDetailViewModelProvider.get());
    // The RoundAdapter goes through injectNavAction, which stores it in the battleDetailAdapter
    // field.
    injectNavAction(instance, roundAdapterProvider.get());
  }

  public static void injectViewModel(BattleDetailFragment instance,
      BattleDetailViewModel battleDetailViewModel) {
    // These direct field writes require the fragment's fields to be non-private and reachable from
    // this package.
    instance.battleDetailViewModel = battleDetailViewModel;
  }

  public static void injectNavAction(BattleDetailFragment instance, RoundAdapter roundAdapter) {
    instance.battleDetailAdapter = roundAdapter;
  }
}
