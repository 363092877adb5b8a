/*
 * Fills five fields of a BattleHomeFragment: its view model, three BattleAdapter references and a
 * SessionPreferences. Each field has its own provider, so the three adapters are requested
 * separately rather than shared through one call. injectMembers calls the static setters in a
 * fixed order. Each setter writes a field directly and can also be used on its own.
 */
package game.trivia.android.ui.battle.battlehomefragment;

import dagger.MembersInjector;
import game.trivia.android.constants.SessionPreferences;
import game.trivia.android.ui.battle.battlehomefragment.battleitem.BattleAdapter;
import javax.inject.Provider;

public final class BattleHomeFragmentMembersInjector implements MembersInjector<BattleHomeFragment> {
  private final Provider<BattleHomeViewModel> battleHomeViewModelProvider;

  /**
   * The three adapter providers share one type, so only their constructor position decides which
   * field each one fills: opponent, then self, then history. Passing them in another order
   * compiles but swaps the lists.
   */
  private final Provider<BattleAdapter> opponentBattleAdapterProvider;

  private final Provider<BattleAdapter> selfBattleAdapterProvider;

  private final Provider<BattleAdapter> historyAdapterProvider;

  private final Provider<SessionPreferences> userSessionProvider;

  public BattleHomeFragmentMembersInjector(
      Provider<BattleHomeViewModel> battleHomeViewModelProvider,
      Provider<BattleAdapter> opponentBattleAdapterProvider,
      Provider<BattleAdapter> selfBattleAdapterProvider,
      Provider<BattleAdapter> historyAdapterProvider,
      Provider<SessionPreferences> userSessionProvider) {
    this.battleHomeViewModelProvider = battleHomeViewModelProvider;
    this.opponentBattleAdapterProvider = opponentBattleAdapterProvider;
    this.selfBattleAdapterProvider = selfBattleAdapterProvider;
    this.historyAdapterProvider = historyAdapterProvider;
    this.userSessionProvider = userSessionProvider;
  }

  @Override
  public void injectMembers(BattleHomeFragment instance) {
    // The fields are set in this order: view model, the three adapters, then the session. A
    // provider that throws leaves every later field unset.
    injectViewModel(instance, battleHomeViewModelProvider.get());
    injectOpponentBattleAdapter(instance, opponentBattleAdapterProvider.get());
    injectSelfBattleAdapter(instance, selfBattleAdapterProvider.get());
    injectHistoryAdapter(instance, historyAdapterProvider.get());
    injectUserSession(instance, userSessionProvider.get());
  }

  public static void injectViewModel(BattleHomeFragment instance,
      BattleHomeViewModel battleHomeViewModel) {
    instance.battleHomeViewModel = battleHomeViewModel;
  }

  public static void injectOpponentBattleAdapter(BattleHomeFragment instance,
      BattleAdapter opponentBattleAdapter) {
    instance.opponentBattleAdapter = opponentBattleAdapter;
  }

  public static void injectSelfBattleAdapter(BattleHomeFragment instance,
      BattleAdapter selfBattleAdapter) {
    instance.selfBattleAdapter = selfBattleAdapter;
  }

  public static void injectHistoryAdapter(BattleHomeFragment instance,
      BattleAdapter historyAdapter) {
    // Each adapter setter writes a single field and leaves the other adapters untouched.
    instance.historyAdapter = historyAdapter;
  }

  public static void injectUserSession(BattleHomeFragment instance,
      SessionPreferences userSession) {
    // The SessionPreferences value is stored in the field named mainNavigator.
    instance.mainNavigator = userSession;
  }
}
