package game.trivia.android.ui.home.purchase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeBindingsFactory implements Factory<ExtraLifePresenter> {

    /**
     * Yields presenterImpl itself as the ExtraLifePresenter; the result of providePresenter is
     * ignored, and null throws.
     */
    public static ExtraLifePresenter provideBinding(PurchaseModule instance, PurchasePresenter presenterImpl) {
        instance.providePresenter(presenterImpl);
        return Preconditions.checkNotNull(presenterImpl, "Cannot return null from a non-@Nullable @Provides method");
    }

}
