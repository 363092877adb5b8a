/*
 * Fetches client configuration with an empty ConfigRequest, turns each endpoint entry into a
 * ClientConfigImpl, pushes that list back into NetworkService, and returns the app version details
 * as an AppUpdate. The push happens inside map, so it repeats on every subscription and always
 * runs before the AppUpdate is built.
 */
package game.trivia.android.data.remote;

import io.reactivex.Single;

import game.trivia.android.log.LogLevel2;
import game.trivia.android.network.ClientConfig;
import game.trivia.android.network.ClientConfigImpl;
import game.trivia.android.network.NetworkService;
import game.trivia.android.network.RequestEndpoint;
import game.trivia.android.network.api.ConfigApi;
import game.trivia.android.network.api.models.core.AppUpdate;
import game.trivia.android.proto.config.ConfigRequest;
import game.trivia.android.proto.config.ConfigResponse;
import game.trivia.android.proto.config.EndpointConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class GameConfigFetcher implements ConfigApi {
    private final NetworkService api;
    private final LogLevel2 eventHandler;

    public GameConfigFetcher(NetworkService api, LogLevel2 handler) {
        this.api = api;
        this.eventHandler = handler;
    }

    @Override
    public Single<AppUpdate> getConfigurationSettings() {
        return api.<ConfigResponse>send(ConfigRequest.newBuilder().build())
                .map(response -> {
                    List<ClientConfig> configStorage = new ArrayList<>(response.getEndpointsCount());
                    for (EndpointConfig config: response.getEndpointsList()) {
                        RequestEndpoint.ConnectionType connectionType;
                        // Type 0 becomes rest and 1 becomes web_socket; any other value reaches
                        // continue, which skips the entry and moves to the next endpoint, so the
                        // result can be shorter than the endpoint count.
                        switch (config.getConnectionType()) {
                            case 0: connectionType = RequestEndpoint.ConnectionType.rest; break;
                            case 1: connectionType = RequestEndpoint.ConnectionType.web_socket; break;
                            default: continue;
                        }
                        // Copies the boxed error code list into a primitive array of the same
                        // length, keeping its order.
                        long[] errorCodes = new long[config.getErrorCodesCount()];
                        for (int i = 0; i < config.getErrorCodesCount(); i++) {
                            errorCodes[i] = config.getErrorCodesList().get(i);
                        }
                        // All timeouts and the ping interval are read as seconds, and each config
                        // starts with an empty header map.
                        ClientConfig clientConfig = new ClientConfigImpl(config.getUrl(), connectionType, config.getConnectTimeout(),
                                config.getReadTimeout(), config.getWriteTimeout(), config.getCallTimeout(), config.getPingInterval(),
                                TimeUnit.SECONDS, new HashMap<>(), eventHandler, config.getMaxRetries(), errorCodes);
                        configStorage.add(clientConfig);
                    }
                    // Called even when every endpoint was skipped, in which case the list is
                    // empty.
                    api.updateConfigs(configStorage);
                    return new AppUpdate(response.getAppInfo().getVersionCode(), response.getAppInfo().getVersionName(),
                            response.getAppInfo().getMinVersionCode(), response.getAppInfo().getDownloadUrl(),
                            response.getAppInfo().getTitle(), response.getAppInfo().getDescription(),
                            response.getAppInfo().getStoreUrl(), response.getAppInfo().getUpdateMode(),
                            response.getAppInfo().getReleaseDate());
                });
    }
}
