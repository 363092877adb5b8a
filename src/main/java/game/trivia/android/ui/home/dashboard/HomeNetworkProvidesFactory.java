/*
 * Passes HomePresenterImpl to the module, then returns the same object as the GameTimerPresenter,
 * failing with NullPointerException when it is null.
 */
package game.trivia.android.ui.home.dashboard;

import dagger.internal.Preconditions;

public final class HomeNetworkProvidesFactory {

    public static GameTimerPresenter provideNetworkItem(HomeModule instance, HomePresenterImpl presenterImpl) {
        instance.providePresenter(presenterImpl);
        return Preconditions.checkNotNull(presenterImpl, "Cannot return null from a non-@Nullable @Provides method");
    }

}
