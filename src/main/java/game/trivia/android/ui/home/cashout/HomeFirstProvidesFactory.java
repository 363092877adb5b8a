/*
 * Passes the presenter implementation to the module, then returns that same object as the
 * CashoutPresenter, throwing NullPointerException when it is null.
 */
package game.trivia.android.ui.home.cashout;

import dagger.internal.Preconditions;

public final class HomeFirstProvidesFactory {

    public static CashoutPresenter provideFirst(CashoutModule instance, CashoutPresenterImpl presenterImpl) {
        instance.providePresenter(presenterImpl);
        return Preconditions.checkNotNull(presenterImpl, "Cannot return null from a non-@Nullable @Provides method");
    }

}
