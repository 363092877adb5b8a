/*
 * Fills the two injected fields of a BattleActivity: a Fragment-dispatching injector and a
 * ViewModelProvider.Factory. The container builds this class with one Provider per field.
 * injectMembers asks each provider for a value at injection time and passes it to a static setter.
 * The setters can also be called directly by code that already holds the values.
 */
package game.trivia.android.ui.battle.battleactivity;

import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import javax.inject.Provider;

public final class BattleActivityMembersInjector implements MembersInjector<BattleActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public BattleActivityMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(BattleActivity instance) {
    // The fragment injector is set before the view-model factory. If the first provider throws,
    // the second field is never set.
    injectFragmentInjector(instance, fragmentInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectFragmentInjector(BattleActivity instance,
      DispatchingAndroidInjector<Fragment> fragmentInjector) {
    // The setter writes the field directly from another class, which works only if the activity's
    // field is not private.
    instance.fragmentDispatchingAndroidInjector = fragmentInjector;
  }

  public static void injectViewModelFactory(BattleActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.battleViewModelFactory = viewModelFactory;
  }
}
