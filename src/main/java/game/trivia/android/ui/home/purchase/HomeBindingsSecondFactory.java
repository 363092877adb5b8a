/*
 * Gives the PurchaseRepositoryImpl to the module and returns that same instance as the
 * PurchaseRepository; the module call's outcome is unused, and null throws.
 */
package game.trivia.android.ui.home.purchase;

import dagger.internal.Preconditions;

public final class HomeBindingsSecondFactory {

    public static PurchaseRepository provideBindingSecond(PurchaseModule instance, PurchaseRepositoryImpl repositoryImpl) {
        instance.provideRepository(repositoryImpl);
        return Preconditions.checkNotNull(repositoryImpl, "Cannot return null from a non-@Nullable @Provides method");
    }

}
