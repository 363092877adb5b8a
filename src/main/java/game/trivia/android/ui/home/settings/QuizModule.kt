package game.trivia.android.ui.home.settings

import dagger.Module
import dagger.Provides
import game.trivia.android.ui.home.quiz.SettingsPresenter

/**
 * Binds the settings presenter and repository to the interfaces the screen depends on.
 */
@Module
class QuizModule {

    @Provides
    fun providePresenter(presenter: SettingsPresenterImpl): SettingsPresenter = presenter

    @Provides
    fun provideRepository(repository: SettingsRepositoryImpl): SettingsRepository = repository
}
