/*
 * Asks the module for a CoreApi built from the network service and returns the module's object
 * unchanged; a null result throws NullPointerException instead of being returned.
 */
package game.trivia.android.ui.home.dashboard;

import dagger.internal.Preconditions;
import game.trivia.android.network.NetworkService;
import game.trivia.android.network.api.CoreApi;

public final class HomeNetworkRepositoryFactory {

    public static CoreApi provideRepository(HomeModule instance, NetworkService networkService) {
        return Preconditions.checkNotNull(instance.provideGameApi(networkService), "Cannot return null from a non-@Nullable @Provides method");
    }

}
