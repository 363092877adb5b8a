/*
 * Builds the RealtimeClient by handing the network service to the module and returns what the
 * module produced, throwing NullPointerException if that is null.
 */
package game.trivia.android.ui.trivia;

import dagger.internal.Preconditions;
import game.trivia.android.network.NetworkService;
import game.trivia.android.network.api.RealtimeClient;

public final class TriviaApiFactory {

    public static RealtimeClient provideApi(TriviaModule instance, NetworkService networkService) {
        return Preconditions.checkNotNull(instance.provideTriviaApi(networkService), "Cannot return null from a non-@Nullable @Provides method");
    }

}
