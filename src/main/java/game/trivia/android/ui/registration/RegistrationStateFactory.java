/*
 * Gives the RegistrationPresenterImpl to the module's bind method, then returns that same instance
 * as the RegistrationPresenter; a null argument throws NullPointerException.
 */
package game.trivia.android.ui.registration;

import dagger.internal.Preconditions;

public final class RegistrationStateFactory {

    public static RegistrationPresenter provideState(SignUpPresenterModule instance, RegistrationPresenterImpl registrationPresenterImpl) {
        instance.bindSignUpPresenter(registrationPresenterImpl);
        return Preconditions.checkNotNull(registrationPresenterImpl, "Cannot return null from a non-@Nullable @Provides method");
    }

}
