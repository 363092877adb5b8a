/*
 * Stores the given RegistrationPresenter in the fragment's presenter field, with no null check.
 */
package game.trivia.android.ui.registration;

public final class RegistrationMembersInjector {

    public static void injectPresenter(RegistrationFragment instance, RegistrationPresenter registrationPresenter) {
        instance.presenter = registrationPresenter;
    }

}
