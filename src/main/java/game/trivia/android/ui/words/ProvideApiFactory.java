package game.trivia.android.ui.words;

import game.trivia.android.network.NetworkService;
import game.trivia.android.network.api.RealtimeClient;

public final class ProvideApiFactory implements d.a.c_2<RealtimeClient> {
    public static RealtimeClient provideApi(GameModule instance, NetworkService service) {
        return (RealtimeClient) d.a.f_2.a(instance.provideTimedApi(service), "Cannot return null from a non-@Nullable @Provides method");
    }
}
