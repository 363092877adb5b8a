/*
 * Passes the ConfigRepository to the module, then returns that same instance as the
 * SplashRepository, throwing NullPointerException if it is null.
 */
package game.trivia.android.ui.splash;

import dagger.internal.Preconditions;

public final class SplashProvidesFactory {

    public static SplashRepository provideItem(SplashModule instance, ConfigRepository configRepository) {
        instance.provideSplashRepository(configRepository);
        return Preconditions.checkNotNull(configRepository, "Cannot return null from a non-@Nullable @Provides method");
    }

}
