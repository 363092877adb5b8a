/*
 * Gets a RealtimeClient from GameModule.provideTimedApi for the given NetworkService, and throws
 * NullPointerException with the fixed message if that call returns null.
 */
package game.trivia.android.ui.words;

import game.trivia.android.network.NetworkService;
import game.trivia.android.network.api.RealtimeClient;

public final class ProvideApiFactory {
    public static RealtimeClient provideApi(GameModule instance, NetworkService service) {
        return (RealtimeClient) dagger.internal.Preconditions.checkNotNull(instance.provideTimedApi(service), "Cannot return null from a non-@Nullable @Provides method");
    }
}
