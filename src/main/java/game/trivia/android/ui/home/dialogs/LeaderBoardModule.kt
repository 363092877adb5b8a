/*
 * Dagger bindings that provide LeaderboardRepository as the LeaderboardSource and
 * LeaderBoardPresenter as the presenter contract.
 */
package game.trivia.android.ui.home.dialogs

import dagger.Module
import dagger.Provides

@Module
class LeaderBoardModule {

  @Provides fun provideRepository(repository: LeaderboardRepository): LeaderboardSource = repository
  @Provides fun providePresenter(presenter: LeaderBoardPresenter): LeaderBoardPresenterContract = presenter
}
