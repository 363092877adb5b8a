/*
 * Gives the HomePresenter to the module and returns that same object as the MiniGamePresenter,
 * throwing NullPointerException when it is null.
 */
package game.trivia.android.ui.home.gameclub;

import dagger.internal.Preconditions;

public final class HomeProfileFactory {

    public static MiniGamePresenter provideProfile(PresenterModule instance, HomePresenter homePresenter) {
        instance.providePresenter(homePresenter);
        return Preconditions.checkNotNull(homePresenter, "Cannot return null from a non-@Nullable @Provides method");
    }

}
