/*
 * Passes the RegistrationRepositoryImpl to the module and returns that same instance as the
 * RegistrationRepository; only the argument is returned, and null throws.
 */
package game.trivia.android.ui.registration;

import dagger.internal.Preconditions;

public final class RegistrationProvidesFactory {

    public static RegistrationRepository provideItem(RegistrationModule instance, RegistrationRepositoryImpl repositoryImpl) {
        instance.provideRegistrationRepository(repositoryImpl);
        return Preconditions.checkNotNull(repositoryImpl, "Cannot return null from a non-@Nullable @Provides method");
    }

}
