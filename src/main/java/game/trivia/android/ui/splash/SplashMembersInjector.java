/*
 * Two setters write the session preferences and the SplashRepository into a SplashActivity's
 * fields; each writes only its own field, so either can run first, and neither rejects null.
 */
package game.trivia.android.ui.splash;

import game.trivia.android.constants.SessionPreferences;

public final class SplashMembersInjector {

    public static void injectUserSessionConfig(SplashActivity instance, SessionPreferences sessionPreferences) {
        instance.userSessionConfig = sessionPreferences;
    }

    public static void injectRepository(SplashActivity instance, SplashRepository splashRepository) {
        instance.repository = splashRepository;
    }

}
