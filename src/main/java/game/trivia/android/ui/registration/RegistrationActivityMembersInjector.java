/*
 * Two setters write the session preferences and the Fragment injector into a
 * RegistrationActivity's fields; each is independent and neither rejects null.
 */
package game.trivia.android.ui.registration;

import android.support.v4.app.Fragment;

import dagger.android.DispatchingAndroidInjector;
import game.trivia.android.constants.SessionPreferences;

public final class RegistrationActivityMembersInjector {

    public static void injectUserSessionConfig(RegistrationActivity instance, SessionPreferences sessionPreferences) {
        instance.userSessionConfig = sessionPreferences;
    }

    /**
     * DispatchingAndroidInjector is the dagger.android object that carries out injection for
     * Fragment instances; it is only stored here, not invoked.
     */
    public static void injectFragmentInjector(RegistrationActivity instance, DispatchingAndroidInjector<Fragment> fragmentDispatchingAndroidInjector) {
        instance.fragmentDispatchingAndroidInjector = fragmentDispatchingAndroidInjector;
    }

}
