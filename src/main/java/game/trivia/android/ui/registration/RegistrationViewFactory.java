/*
 * Passes the RegistrationPresenter2 to the module's bind method and returns that same object typed
 * as ReferrerPresenter, throwing NullPointerException when it is null.
 */
package game.trivia.android.ui.registration;

import dagger.internal.Preconditions;

public final class RegistrationViewFactory {

    public static ReferrerPresenter provideView(ConfirmationPresenterModule instance, RegistrationPresenter2 registrationPresenter2) {
        instance.bindConfirmationPresenter(registrationPresenter2);
        return Preconditions.checkNotNull(registrationPresenter2, "Cannot return null from a non-@Nullable @Provides method");
    }

}
