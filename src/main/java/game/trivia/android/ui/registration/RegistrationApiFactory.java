/*
 * Builds the AuthApi by passing the network service to the module and returns the module's result
 * unchanged, throwing NullPointerException if that result is null.
 */
package game.trivia.android.ui.registration;

import dagger.internal.Preconditions;
import game.trivia.android.network.NetworkService;
import game.trivia.android.network.api.AuthApi;

public final class RegistrationApiFactory {

    public static AuthApi provideApi(RegistrationModule instance, NetworkService networkService) {
        return Preconditions.checkNotNull(instance.provideApiService(networkService), "Cannot return null from a non-@Nullable @Provides method");
    }

}
