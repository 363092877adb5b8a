package game.trivia.android.ui.words;

import game.trivia.android.network.NetworkService;
import game.trivia.android.network.api.BattleChannelClient;

public final class ProvideServiceFactory implements d.a.c_2<BattleChannelClient> {
    public static BattleChannelClient provideService(GameModule instance, NetworkService service) {
        // BattleChannelClient comes from provideGameApi, while RealtimeClient in ProvideApiFactory
        // comes from provideTimedApi.
        return (BattleChannelClient) d.a.f_2.a(instance.provideGameApi(service), "Cannot return null from a non-@Nullable @Provides method");
    }
}
