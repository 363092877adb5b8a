package game.trivia.android.ui.registration;

import dagger.MembersInjector;

public final class RegistrationMembersInjector implements MembersInjector<RegistrationFragment> {

    /**
     * No null check; a repeated call replaces the earlier presenter.
     */
    public static void injectPresenter(RegistrationFragment instance, RegistrationPresenter registrationPresenter) {
        instance.presenter = registrationPresenter;
    }

}
