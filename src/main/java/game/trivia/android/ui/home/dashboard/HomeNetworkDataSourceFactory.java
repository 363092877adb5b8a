/*
 * Gives the HomeRepositoryImpl to the module and returns that same instance typed as
 * HomeDataSource, not anything from the module call; null throws.
 */
package game.trivia.android.ui.home.dashboard;

import dagger.internal.Preconditions;

public final class HomeNetworkDataSourceFactory {

    public static HomeDataSource provideNetworkDataSource(HomeModule instance, HomeRepositoryImpl repositoryImpl) {
        instance.provideRepository(repositoryImpl);
        return Preconditions.checkNotNull(repositoryImpl, "Cannot return null from a non-@Nullable @Provides method");
    }

}
