/*
 * Dagger module that binds PurchaseRepositoryImpl as the PurchaseRepository and PurchasePresenter
 * as the ExtraLifePresenter for injected callers.
 */
package game.trivia.android.ui.home.purchase

import dagger.Module
import dagger.Provides

@Module
class PurchaseModule {

    @Provides
    fun provideRepository(repository: PurchaseRepositoryImpl) : PurchaseRepository {
        return repository
    }

    @Provides
    fun providePresenter(presenter: PurchasePresenter) : ExtraLifePresenter {
        return presenter
    }

}
