/*
 * Three setters fill a SettingsFragment's presenter, session preferences and
 * FirebaseTopicSubscriber fields; each writes only its own field, so they can run in any order,
 * and none checks for null, so a missing dependency appears only when the fragment uses it.
 */
package game.trivia.android.ui.home.quiz;

import game.trivia.android.constants.SessionPreferences;
import game.trivia.android.notifications.FirebaseTopicSubscriber;

public final class HomeQuizMembersInjector {

    public static void injectPresenter(SettingsFragment instance, SettingsPresenter settingsPresenter) {
        instance.presenter = settingsPresenter;
    }

    public static void injectUserSessionConfig(SettingsFragment instance, SessionPreferences sessionPreferences) {
        instance.userSessionConfig = sessionPreferences;
    }

    public static void injectTopicsPref(SettingsFragment instance, FirebaseTopicSubscriber firebaseTopicSubscriber) {
        instance.topicsPref = firebaseTopicSubscriber;
    }

}
