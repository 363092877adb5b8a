package game.trivia.android.ui.registration;

import dagger.MembersInjector;

public final class RegistrationMembersInjectorC implements MembersInjector<ConfirmationFragment> {

    /**
     * Stores the ReferrerPresenter as presenter; null is accepted as is.
     */
    public static void injectPresenter(ConfirmationFragment instance, ReferrerPresenter referrerPresenter) {
        instance.presenter = referrerPresenter;
    }

}
