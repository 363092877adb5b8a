/*
 * Dagger bindings that supply the API-backed repository and HomePresenter wherever their
 * interfaces are injected.
 */
package game.trivia.android.ui.home.gameclub

import dagger.Module
import dagger.Provides

@Module
class PresenterModule {

  @Provides
  fun provideRepository(repository: ApiMiniGameRepository): MiniGameRepository = repository

  @Provides
  fun providePresenter(presenter: HomePresenter): MiniGamePresenter = presenter
}
