/*
 * Obtains the BattleEventClient by passing the network service to the module and returns the
 * module's object unchanged; a null result throws NullPointerException.
 */
package game.trivia.android.ui.trivia;

import dagger.internal.Preconditions;
import game.trivia.android.network.NetworkService;
import game.trivia.android.network.api.BattleEventClient;

public final class TriviaFeedApiFactory {

    public static BattleEventClient provideFeedApi(TriviaModule instance, NetworkService networkService) {
        return Preconditions.checkNotNull(instance.provideNetworkApi(networkService), "Cannot return null from a non-@Nullable @Provides method");
    }

}
