/*
 * Builds the ConfigApi by handing the network service to the module and returns whatever the
 * module produced, throwing NullPointerException if that is null.
 */
package game.trivia.android.ui.home.dashboard;

import dagger.internal.Preconditions;
import game.trivia.android.network.NetworkService;
import game.trivia.android.network.api.ConfigApi;

public final class HomeNetworkApiFactory {

    public static ConfigApi provideApiService(HomeModule instance, NetworkService networkService) {
        return Preconditions.checkNotNull(instance.provideConfigurationApi(networkService), "Cannot return null from a non-@Nullable @Provides method");
    }

}
