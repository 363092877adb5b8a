/*
 * Dagger bindings that expose CashoutPresenterImpl as CashoutPresenter and CashoutRepositoryImpl
 * as CashoutRepository for injection.
 */
package game.trivia.android.ui.home.cashout

import dagger.Module
import dagger.Provides

@Module
class CashoutModule {

    @Provides
    fun providePresenter(presenter: CashoutPresenterImpl): CashoutPresenter {
        return presenter
    }

    @Provides
    fun provideRepository(repository: CashoutRepositoryImpl): CashoutRepository {
        return repository
    }

}
