/*
 * Passes the repository implementation to the module, then returns that same object as the
 * CashoutRepository; a null argument throws NullPointerException.
 */
package game.trivia.android.ui.home.cashout;

import dagger.internal.Preconditions;

public final class HomeSecondProvidesFactory {

    public static CashoutRepository provideSecond(CashoutModule instance, CashoutRepositoryImpl repositoryImpl) {
        instance.provideRepository(repositoryImpl);
        return Preconditions.checkNotNull(repositoryImpl, "Cannot return null from a non-@Nullable @Provides method");
    }

}
