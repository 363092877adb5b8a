package game.trivia.android.ui.home;

import android.support.v4.app.Fragment;

import dagger.android.DispatchingAndroidInjector;
import game.trivia.android.constants.SessionPreferences;
import game.trivia.android.notifications.FirebaseTopicSubscriber;

/**
 * Sets the fields that HomeActivity's base, RoundUiModel, injects: the fragments' injector, the
 * session and the notification topics.
 */
public final class HomeFragmentInjector {

    public static void injectChildInjector(RoundUiModel instance, DispatchingAndroidInjector<Fragment> childInjector) {
        instance.childInjector = childInjector;
    }

    public static void injectUserManager(RoundUiModel instance, SessionPreferences userManager) {
        instance.userManager = userManager;
    }

    public static void injectPreferences(RoundUiModel instance, FirebaseTopicSubscriber preferences) {
        instance.preferences = preferences;
    }
}
