/*
 * Two setters write the session preferences and the MiniGamePresenter into a GameClubFragment's
 * fields; each touches only its own field, so either may run first, and null is accepted.
 */
package game.trivia.android.ui.home.gameclub;

import game.trivia.android.constants.SessionPreferences;

public final class HomeProfileMembersInjector {

    public static void injectUserSessionConfig(GameClubFragment instance, SessionPreferences sessionPreferences) {
        instance.userSessionConfig = sessionPreferences;
    }

    public static void injectPresenter(GameClubFragment instance, MiniGamePresenter miniGamePresenter) {
        instance.presenter = miniGamePresenter;
    }

}
