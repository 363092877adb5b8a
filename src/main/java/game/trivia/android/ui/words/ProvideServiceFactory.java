/*
 * Gets a BattleChannelClient from GameModule.provideGameApi for the given NetworkService; a null
 * result throws NullPointerException with the fixed message instead of being returned.
 */
package game.trivia.android.ui.words;

import game.trivia.android.network.NetworkService;
import game.trivia.android.network.api.BattleChannelClient;

public final class ProvideServiceFactory {
    public static BattleChannelClient provideService(GameModule instance, NetworkService service) {
        return (BattleChannelClient) dagger.internal.Preconditions.checkNotNull(instance.provideGameApi(service), "Cannot return null from a non-@Nullable @Provides method");
    }
}
