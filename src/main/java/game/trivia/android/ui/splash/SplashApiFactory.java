/*
 * Obtains the ConfigApi by passing the network service to the module and returns the module's
 * result as is; a null result throws NullPointerException.
 */
package game.trivia.android.ui.splash;

import dagger.internal.Preconditions;
import game.trivia.android.network.NetworkService;
import game.trivia.android.network.api.ConfigApi;

public final class SplashApiFactory {

    public static ConfigApi provideApi(SplashModule instance, NetworkService networkService) {
        return Preconditions.checkNotNull(instance.provideConfigApi(networkService), "Cannot return null from a non-@Nullable @Provides method");
    }

}
