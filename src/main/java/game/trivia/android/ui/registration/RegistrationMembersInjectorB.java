/*
 * Stores the given RegistrationErrorView in the PhoneRegistrationFragment's presenter field,
 * without checking for null.
 */
package game.trivia.android.ui.registration;

public final class RegistrationMembersInjectorB {

    public static void injectPresenter(PhoneRegistrationFragment instance, RegistrationErrorView registrationErrorView) {
        instance.presenter = registrationErrorView;
    }

}
