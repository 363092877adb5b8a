/*
 * Supplies DaggerTriviaComponent with app-level objects through six dagger Factory classes. Each
 * holds AppModule or ApiProvider plus one upstream Provider, and get() first reads that provider
 * and then calls the one method it wraps. Three of them chain: the Context gives
 * SessionPreferences, those give the session token string, and the token gives the NetworkService,
 * so the client factory depends on the token factory, which depends on the preferences factory.
 */
package game.trivia.android.component

import android.content.Context
import dagger.internal.Factory
import game.trivia.android.constants.SessionPreferences
import game.trivia.android.constants.ShowCasePreferences
import game.trivia.android.network.NetworkService
import game.trivia.android.notifications.FirebaseTopicSubscriber
import game.trivia.android.ui.splash.UpdatePreferences
import javax.inject.Provider

/*
 * The app-level factories that DaggerTriviaComponent calls: each asks AppModule (or ApiProvider)
 * for its object from the providers it is created with, on every get(); the component memoizes.
 */

/** AppModule.provideUserSessionConfig: the SessionPreferences over the app context. */
class DataSourceProvisionFactory(private val module: AppModule, private val context: Provider<Context>) : Factory<SessionPreferences> {
    /**
     * context.get() runs on each call, so each call passes whatever Context the provider yields at
     * that moment.
     */
    override fun get(): SessionPreferences = module.provideUserSessionConfig(context.get())

    companion object {
        // @JvmStatic exposes create as a static method, so Java code calls
        // DataSourceProvisionFactory.create(...) without going through Companion.
        @JvmStatic
        fun create(module: AppModule, context: Provider<Context>) = DataSourceProvisionFactory(module, context)
    }
}

/** AppModule.provideSessionToken: the session id the network client is built with. */
class StringProvisionFactory(private val module: AppModule, private val session: Provider<SessionPreferences>) : Factory<String> {
    /**
     * session.get() resolves the preferences before the token is read from them.
     */
    override fun get(): String = module.provideSessionToken(session.get())

    companion object {
        @JvmStatic
        fun create(module: AppModule, session: Provider<SessionPreferences>) = StringProvisionFactory(module, session)
    }
}

/** ApiProvider.createApiClient: the NetworkService for the session token. */
class ConfigValueFactory(private val apiProvider: ApiProvider, private val token: Provider<String>) : Factory<NetworkService> {
    /**
     * The token provider is asked first; its string is what the client is created with.
     */
    override fun get(): NetworkService = apiProvider.createApiClient(token.get())

    companion object {
        @JvmStatic
        fun create(apiProvider: ApiProvider, token: Provider<String>) = ConfigValueFactory(apiProvider, token)
    }
}

/** AppModule.provideSplashPresenter: the UpdatePreferences. */
class SplashPresenterProvisionFactory(private val module: AppModule, private val context: Provider<Context>) : Factory<UpdatePreferences> {
    override fun get(): UpdatePreferences = module.provideSplashPresenter(context.get())

    companion object {
        @JvmStatic
        fun create(module: AppModule, context: Provider<Context>) = SplashPresenterProvisionFactory(module, context)
    }
}

/** AppModule.provideRepository: the FirebaseTopicSubscriber. */
class GameRepositoryProvisionFactory(private val module: AppModule, private val context: Provider<Context>) : Factory<FirebaseTopicSubscriber> {
    override fun get(): FirebaseTopicSubscriber = module.provideRepository(context.get())

    companion object {
        @JvmStatic
        fun create(module: AppModule, context: Provider<Context>) = GameRepositoryProvisionFactory(module, context)
    }
}

/** AppModule.provideSettings: the ShowCasePreferences. */
class StorageProvisionFactory(private val module: AppModule, private val context: Provider<Context>) : Factory<ShowCasePreferences> {
    override fun get(): ShowCasePreferences = module.provideSettings(context.get())

    companion object {
        @JvmStatic
        fun create(module: AppModule, context: Provider<Context>) = StorageProvisionFactory(module, context)
    }
}
