/*
 * Hands the PurchasePresenter to the module, then returns that same object as the
 * ExtraLifePresenter, failing with NullPointerException when it is null.
 */
package game.trivia.android.ui.home.purchase;

import dagger.internal.Preconditions;

public final class HomeBindingsFactory {

    public static ExtraLifePresenter provideBinding(PurchaseModule instance, PurchasePresenter presenterImpl) {
        instance.providePresenter(presenterImpl);
        return Preconditions.checkNotNull(presenterImpl, "Cannot return null from a non-@Nullable @Provides method");
    }

}
