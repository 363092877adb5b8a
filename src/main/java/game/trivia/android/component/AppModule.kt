/*
 * A Dagger module that supplies app-wide singletons. Each preference or subscriber object is built
 * from the bound Context, and the session token string is read from SessionPreferences.
 */
package game.trivia.android.component

import android.content.Context
import dagger.Module
import dagger.Provides
import game.trivia.android.constants.SessionPreferences
import game.trivia.android.constants.ShowCasePreferences
import game.trivia.android.notifications.FirebaseTopicSubscriber
import game.trivia.android.ui.splash.UpdatePreferences
import javax.inject.Named
import javax.inject.Singleton

@Module
class AppModule {

    @Provides
    @Singleton
    fun provideSettings(appContext: Context): ShowCasePreferences {
        return ShowCasePreferences(appContext)
    }

    @Provides
    @Singleton
    fun provideRepository(appContext: Context): FirebaseTopicSubscriber {
        return FirebaseTopicSubscriber(appContext)
    }

    @Provides
    @Singleton
    fun provideSplashPresenter(appContext: Context): UpdatePreferences {
        return UpdatePreferences(appContext)
    }

    @Provides
    @Singleton
    fun provideUserSessionConfig(appContext: Context): SessionPreferences {
        return SessionPreferences(appContext)
    }

    @Provides
    @Named("sessionToken")
    @Singleton
    fun provideSessionToken(userSessionConfig: SessionPreferences): String {
        // An absent sessionId becomes an empty string, so the binding is never null.
        return (userSessionConfig.sessionId ?: "")
    }

}
