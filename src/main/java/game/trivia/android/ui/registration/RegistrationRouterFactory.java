/*
 * Hands the PhoneRegistrationPresenterImpl to the module's bind method and returns that same
 * object typed as RegistrationErrorView, throwing NullPointerException when it is null.
 */
package game.trivia.android.ui.registration;

import dagger.internal.Preconditions;

public final class RegistrationRouterFactory {

    public static RegistrationErrorView provideRouter(PhonePresenterModule instance, PhoneRegistrationPresenterImpl phoneRegistrationPresenterImpl) {
        instance.bindPhonePresenter(phoneRegistrationPresenterImpl);
        return Preconditions.checkNotNull(phoneRegistrationPresenterImpl, "Cannot return null from a non-@Nullable @Provides method");
    }

}
