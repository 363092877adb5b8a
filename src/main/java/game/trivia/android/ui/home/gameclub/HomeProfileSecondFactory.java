/*
 * Passes the ApiMiniGameRepository to the module and returns that same instance as the
 * MiniGameRepository; only the argument is returned, and null throws.
 */
package game.trivia.android.ui.home.gameclub;

import dagger.internal.Preconditions;

public final class HomeProfileSecondFactory {

    public static MiniGameRepository provideProfileSecond(PresenterModule instance, ApiMiniGameRepository apiMiniGameRepository) {
        instance.provideRepository(apiMiniGameRepository);
        return Preconditions.checkNotNull(apiMiniGameRepository, "Cannot return null from a non-@Nullable @Provides method");
    }

}
