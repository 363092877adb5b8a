/*
 * Builds a NetworkService for a session token from one REST client configuration and a random
 * backoff factory.
 */
package game.trivia.android.component

import game.trivia.android.constants.AppConfig
import game.trivia.android.network.ClientConfigImpl
import game.trivia.android.network.NetworkService
import game.trivia.android.network.NetworkServiceImpl
import game.trivia.android.network.RandomBackoffPolicy
import game.trivia.android.network.RequestEndpoint
import java.util.concurrent.TimeUnit

class ApiProvider() {
    fun createApiClient(token: String): NetworkService {

        // The server URL comes from the trivia.server.url system property and falls back to the
        // built-in default when that property is unset. The five 8 values are paired with
        // TimeUnit.SECONDS.
        val clientConfig: ClientConfigImpl = ClientConfigImpl(
                System.getProperty("trivia.server.url", "https://api.trivia.example/"),
                RequestEndpoint.ConnectionType.rest,
                8, 8, 8, 8, 8, TimeUnit.SECONDS,
                emptyMap(),
                AppConfig.analyticsPolicy,
                true,
                longArrayOf())
        // The four numbers are paired with TimeUnit.MILLISECONDS.
        val backoffFactory: RandomBackoffPolicy.RandomBackoffFactory
                = RandomBackoffPolicy.RandomBackoffFactory(15000, 1000, 2500, TimeUnit.MILLISECONDS)
        // The single config is passed as a one-element list.
        return NetworkServiceImpl(406, "Android", token, backoffFactory, listOf(clientConfig))
    }
}
