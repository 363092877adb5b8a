package game.trivia.android.ui.registration;

import dagger.MembersInjector;

public final class RegistrationMembersInjectorB implements MembersInjector<PhoneRegistrationFragment> {

    /**
     * Stores the RegistrationErrorView as the fragment's presenter, with no null check.
     */
    public static void injectPresenter(PhoneRegistrationFragment instance, RegistrationErrorView registrationErrorView) {
        instance.presenter = registrationErrorView;
    }

}
